/*
 * Wraps one marshalled VXML document as the string body of the Execute call;
 * IVeriParser.createRequest is what fills it.
 */
package com.iveri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of iVeriServiceSoap#execute: a VXML request document as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request"
})
@XmlRootElement(name = "Execute")
public class Execute {

    // Plain text, so JAXB escapes its markup when the SOAP body is written.
    protected String request;

    public String getRequest() {
        return request;
    }

    public void setRequest(String value) {
        this.request = value;
    }

}

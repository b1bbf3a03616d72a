/*
 * Carries the gateway's answer back as one string, which IVeriParser.parseResult then unmarshals
 * into a Vxml.
 */
package com.iveri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of iVeriServiceSoap#execute: the VXML response document as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "executeResult"
})
@XmlRootElement(name = "ExecuteResponse")
public class ExecuteResponse {

    // Maps the capitalised ExecuteResult element; without the explicit name JAXB would expect
    // executeResult and leave this field null.
    @XmlElement(name = "ExecuteResult")
    protected String executeResult;

    public String getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(String value) {
        this.executeResult = value;
    }

}

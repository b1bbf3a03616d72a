/*
 * JAXB binding for one special request: free text in a Text child element and a RequestCode
 * attribute, each omitted while null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialRequest", propOrder = {"text"})
public class SpecialRequest {

    // Text is a plain string element, so an empty string writes an empty Text element instead of
    // omitting it.
    @XmlElement(name = "Text")
    protected String text;
    @XmlAttribute(name = "RequestCode")
    protected String requestCode;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String value) {
        this.requestCode = value;
    }

}

/*
 * Outcome attributes shared by the document, transaction and enquiry levels. All four are strings,
 * so success means comparing Status with the text "0". Any attribute missing from the XML reads as
 * null.
 */
package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of a transaction, an enquiry or a document: Status 0 is success; otherwise Code, Description and Source tell the failure.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VxmlResult", propOrder = {})
public class VxmlResult {

    // Stays null when the XML has no Status attribute, so test for null before comparing it.
    @XmlAttribute(name = "Status")
    protected String status;
    // Kept as text, so a numeric code keeps any leading zeros and is compared as a string.
    @XmlAttribute(name = "Code")
    protected String code;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "Source")
    protected String source;

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

}

/*
 * JAXB data type with field access, so the uri and description fields themselves are marshalled,
 * in that order. The getters and setters are plain accessors.
 */
package com.dortanex.corporateclient.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A corporate client and its description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorporateClientInfo", propOrder = {"uri", "description"})
public class CorporateClientInfo {

    // Either field may stay null; JAXB then leaves out its element.
    protected String uri;
    protected String description;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}

/*
 * A travel agency carried only as its URI. With FIELD access, JAXB reads and writes the uri field
 * directly rather than through the accessors.
 */
package com.dortanex.transit._2008a.corporate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A travel agency, identified by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelAgency", propOrder = {"uri"})
public class TravelAgency {

    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }
}

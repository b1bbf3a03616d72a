package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.flight.Airport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A place, named by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Location", propOrder = {
    "uri",
    "operatedBy"
})
@XmlSeeAlso({
    Airport.class
})
public class Location {

    protected String uri;
    protected String operatedBy;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String value) {
        this.operatedBy = value;
    }

}

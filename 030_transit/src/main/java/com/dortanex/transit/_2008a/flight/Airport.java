/*
 * A Location subtype that adds the airport's IATA code string, which JAXB binds as a child
 * element.
 */
package com.dortanex.transit._2008a.flight;

import com.dortanex.transit._2008a.Location;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An airport, known by its IATA code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Airport", propOrder = {
    "iataCode"
})
public class Airport extends Location {

    // Length and case are not checked here.
    protected String iataCode;

    public String getIataCode() {
        return iataCode;
    }

    public void setIataCode(String value) {
        this.iataCode = value;
    }

}

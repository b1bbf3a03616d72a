/*
 * Root body element of getAirportByIATA. Its single iataCode element is bound through the field.
 */
package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the airport of an IATA code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAirportRequest", propOrder = {
    "iataCode"
})
@XmlRootElement(name = "getAirportRequest")
public class GetAirportRequest {

    // Stored as given, with no check of case or length.
    protected String iataCode;

    public String getIataCode() {
        return iataCode;
    }

    public void setIataCode(String value) {
        this.iataCode = value;
    }

}

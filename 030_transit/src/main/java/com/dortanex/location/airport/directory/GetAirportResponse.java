/*
 * Root body element answering getAirportByIATA, with one airport element. For a code the service
 * does not know, the call declares UnknownAirport.
 */
package com.dortanex.location.airport.directory;

import com.dortanex.transit._2008a.flight.Airport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The airport asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAirportResponse", propOrder = {
    "airport"
})
@XmlRootElement(name = "getAirportResponse")
public class GetAirportResponse {

    protected Airport airport;

    public Airport getAirport() {
        return airport;
    }

    public void setAirport(Airport value) {
        this.airport = value;
    }

}

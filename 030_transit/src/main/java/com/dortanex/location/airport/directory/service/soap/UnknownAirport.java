/*
 * JAX-WS exception for the "unknownAirport" fault, whose detail bean has no fields. Unlike the
 * itinerary sync faults, it has no constructor that takes a cause.
 */
package com.dortanex.location.airport.directory.service.soap;

import javax.xml.ws.WebFault;

/**
 * Fault of the AirportDirectory service: no airport has the IATA code.
 */
@WebFault(name = "unknownAirport", targetNamespace = "http://dortanex.com/location/airport/directory/service")
public class UnknownAirport extends Exception {

    private com.dortanex.location.airport.directory.service.UnknownAirport faultInfo;

    public UnknownAirport(String message, com.dortanex.location.airport.directory.service.UnknownAirport faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.location.airport.directory.service.UnknownAirport getFaultInfo() {
        return faultInfo;
    }

}

/*
 * JAX-WS exception for the "noSuchTrip" fault, declared by every destination operation except
 * createItinerary. getFaultInfo gives the runtime the bean it marshals as the fault detail.
 */
package com.dortanex.itinerary.sync.service.soap;

import javax.xml.ws.WebFault;

/**
 * The destination knows no such trip.
 */
@WebFault(name = "noSuchTrip", targetNamespace = "http://dortanex.com/itinerary/sync")
public class NoSuchTrip extends Exception {

    private com.dortanex.itinerary.sync.NoSuchTrip faultInfo;

    public NoSuchTrip(String message, com.dortanex.itinerary.sync.NoSuchTrip faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NoSuchTrip(String message, com.dortanex.itinerary.sync.NoSuchTrip faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.itinerary.sync.NoSuchTrip getFaultInfo() {
        return faultInfo;
    }
}

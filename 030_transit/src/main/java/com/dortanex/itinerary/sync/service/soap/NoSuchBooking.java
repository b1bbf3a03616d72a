/*
 * JAX-WS exception for the "noSuchBooking" fault, which only updateBooking and removeBooking
 * declare. getFaultInfo hands the runtime the detail bean to marshal into the SOAP fault.
 */
package com.dortanex.itinerary.sync.service.soap;

import javax.xml.ws.WebFault;

/**
 * The destination knows no such booking.
 */
@WebFault(name = "noSuchBooking", targetNamespace = "http://dortanex.com/itinerary/sync")
public class NoSuchBooking extends Exception {

    /**
     * Fault bean with the same simple name from the sync data package. Neither constructor checks
     * it for null.
     */
    private com.dortanex.itinerary.sync.NoSuchBooking faultInfo;

    public NoSuchBooking(String message, com.dortanex.itinerary.sync.NoSuchBooking faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NoSuchBooking(String message, com.dortanex.itinerary.sync.NoSuchBooking faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.itinerary.sync.NoSuchBooking getFaultInfo() {
        return faultInfo;
    }
}

/*
 * JAX-WS exception for the SOAP fault named "failure", which any itinerary sync call may raise.
 * The runtime marshals the bean from getFaultInfo as the fault detail, and builds a client-side
 * exception from the message and that bean.
 */
package com.dortanex.itinerary.sync.service.soap;

import javax.xml.ws.WebFault;

/**
 * The destination failed to handle the call.
 */
@WebFault(name = "failure", targetNamespace = "http://dortanex.com/itinerary/sync")
public class Failure extends Exception {

    /**
     * Fault bean with the same simple name from the sync data package. Neither constructor checks
     * it for null.
     */
    private com.dortanex.itinerary.sync.Failure faultInfo;

    public Failure(String message, com.dortanex.itinerary.sync.Failure faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Failure(String message, com.dortanex.itinerary.sync.Failure faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.itinerary.sync.Failure getFaultInfo() {
        return faultInfo;
    }
}

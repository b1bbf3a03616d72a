/*
 * JAX-WS exception for the "insufficientInformation" fault, which only createItinerary declares.
 * It carries a fault bean with the same simple name, and the runtime reads that bean through
 * getFaultInfo to fill the fault detail.
 */
package com.dortanex.itinerary.sync.service.soap;

import javax.xml.ws.WebFault;

/**
 * The call lacks information that the destination needs.
 */
@WebFault(name = "insufficientInformation", targetNamespace = "http://dortanex.com/itinerary/sync")
public class InsufficientInformation extends Exception {

    private com.dortanex.itinerary.sync.InsufficientInformation faultInfo;

    public InsufficientInformation(String message, com.dortanex.itinerary.sync.InsufficientInformation faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also keeps the underlying cause, so a server-side error can be chained behind the fault
     * while the detail bean stays the same.
     */
    public InsufficientInformation(String message, com.dortanex.itinerary.sync.InsufficientInformation faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.itinerary.sync.InsufficientInformation getFaultInfo() {
        return faultInfo;
    }
}

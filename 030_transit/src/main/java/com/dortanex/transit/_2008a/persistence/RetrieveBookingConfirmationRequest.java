/*
 * Root-element request of Persistence.retrieveBookingConfirmation, naming the one booking whose
 * stored confirmation is wanted; with field access, JAXB fills the field directly on
 * unmarshalling.
 */
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for a stored booking confirmation by the booking's URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveBookingConfirmationRequest", propOrder = {
    "booking"
})
@XmlRootElement(name = "retrieveBookingConfirmationRequest")
public class RetrieveBookingConfirmationRequest {

    // The booking's URI as plain text; no format check is made here.
    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}

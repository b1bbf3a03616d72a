/*
 * Request body for the credential lookup: XmlRootElement lets it travel as a whole SOAP message
 * part, and it carries only the booking to look up.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the login credential a booking was made under.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingRequest", propOrder = {
    "booking"
})
@XmlRootElement(name = "findLoginCredentialForBookingRequest")
public class FindLoginCredentialForBookingRequest {

    // The booking's identifier as a string; if it is left null, JAXB omits the element from the
    // XML.
    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}

package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Persistence service: no booking confirmation is stored for the booking.
 * The detail element is bookingConfirmationNotFound in http://dortanex.com/transIT/2008A/persistence; its bean is {@link com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound}.
 */
@WebFault(name = "bookingConfirmationNotFound", targetNamespace = "http://dortanex.com/transIT/2008A/persistence")
public class BookingConfirmationNotFound
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo;

    /**
     * JAX-WS builds the fault through this (message, faultInfo) form. The bean becomes the
     * soapenv:Fault detail, and the message becomes the fault string.
     */
    public BookingConfirmationNotFound(String message, com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but it also keeps the underlying cause for local stack
     * traces.
     */
    public BookingConfirmationNotFound(String message, com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound getFaultInfo() {
        // JAX-WS reads the detail through this getter when marshalling the fault.
        return faultInfo;
    }

}

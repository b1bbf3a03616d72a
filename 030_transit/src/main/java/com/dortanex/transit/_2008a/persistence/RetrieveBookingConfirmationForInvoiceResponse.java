/*
 * Root-element reply of Persistence.retrieveBookingConfirmationForInvoice, wrapping the one
 * booking confirmation that holds the requested invoice. The interface declares NoSuchInvoice and
 * NoBookingConfirmationForInvoice faults for the failing cases.
 */
package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.booking.BookingConfirmation;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The stored booking confirmation that holds the invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveBookingConfirmationForInvoiceResponse", propOrder = {"bookingConfirmation"})
@XmlRootElement(name = "retrieveBookingConfirmationForInvoiceResponse")
public class RetrieveBookingConfirmationForInvoiceResponse {

    // Held by reference, so later changes to the object passed to the setter appear in the
    // marshalled reply.
    protected BookingConfirmation bookingConfirmation;

    public BookingConfirmation getBookingConfirmation() {
        return bookingConfirmation;
    }

    public void setBookingConfirmation(BookingConfirmation value) {
        this.bookingConfirmation = value;
    }

}

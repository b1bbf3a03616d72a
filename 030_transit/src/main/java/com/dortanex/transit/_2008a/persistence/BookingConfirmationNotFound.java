/*
 * Detail bean for the fault raised when no booking confirmation is stored for a booking; with
 * field access, JAXB reads and writes its single field directly.
 */
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the BookingConfirmationNotFound fault: the booking that was not found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingConfirmationNotFound", propOrder = {
    "booking"
})
public class BookingConfirmationNotFound {

    // The booking's identifier as plain text; null until set or unmarshalled.
    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}

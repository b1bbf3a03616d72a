/*
 * One request to cancel a booking. The booking field holds the booking's URI, the same kind of
 * value a CancellationResult reports in its own booking field.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An instruction to cancel a booking, named by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationInstruction", propOrder = {
    "booking"
})
public class CancellationInstruction {

    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}

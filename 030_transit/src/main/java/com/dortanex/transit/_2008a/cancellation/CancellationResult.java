/*
 * Abstract JAXB base for the outcome of one cancellation. It holds only the booking it concerns,
 * and XmlSeeAlso makes CancellationConfirmation and CancellationException known as its concrete
 * forms.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of one cancellation instruction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationResult", propOrder = {
    "booking"
})
@XmlSeeAlso({
    CancellationConfirmation.class,
    CancellationException.class
})
public abstract class CancellationResult {

    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}

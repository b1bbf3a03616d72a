/*
 * Abstract JAXB base for the outcome of one booking instruction. It holds the booking's URI, the
 * booked quote references, the travel arranger and free-text notes, and XmlSeeAlso lets JAXB bind
 * BookingConfirmation and BookingException as its concrete forms.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.entities.Person;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of one booking instruction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingResult", propOrder = {
    "uri",
    "bookedQuote",
    "travelArranger",
    "note"
})
@XmlSeeAlso({
    // Listing the subclasses here means a JAXB context built from this base class alone also knows
    // both concrete result types.
    BookingConfirmation.class,
    BookingException.class
})
public abstract class BookingResult {

    protected String uri;
    protected List<String> bookedQuote;
    protected Person travelArranger;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * The live list of bookedQuote: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getBookedQuote() {
        if (bookedQuote == null) {
            bookedQuote = new ArrayList<String>();
        }
        return this.bookedQuote;
    }

    public Person getTravelArranger() {
        return travelArranger;
    }

    public void setTravelArranger(Person value) {
        this.travelArranger = value;
    }

    protected List<String> note;

    // Uses the same lazy creation as getBookedQuote: the list appears on the first call, so
    // callers add notes to it directly and never get null.
    public List<String> getNote() {
        if (note == null) {
            note = new ArrayList<String>();
        }
        return this.note;
    }
}

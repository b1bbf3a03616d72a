/*
 * Holds the id in a single field that JAXB binds directly under FIELD access; the accessors only
 * read and store it, with no checking, so null passes through.
 */
package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination's own id for the created itinerary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateItineraryResponse", propOrder = {"destinationTripId"})
public class CreateItineraryResponse {

    protected String destinationTripId;

    public String getDestinationTripId() {
        return destinationTripId;
    }

    public void setDestinationTripId(String value) {
        this.destinationTripId = value;
    }
}

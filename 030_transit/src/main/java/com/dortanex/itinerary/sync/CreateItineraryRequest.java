/*
 * Carries one TripCreated value; with FIELD access JAXB binds the protected field directly, so the
 * getter and setter play no part in marshalling.
 */
package com.dortanex.itinerary.sync;

import com.dortanex.transit._2014a.trip.events.TripCreated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks the destination to create an itinerary for a created trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateItineraryRequest", propOrder = {"tripCreated"})
public class CreateItineraryRequest {

    // Null until set; the setter stores the reference it is given, without copying.
    protected TripCreated tripCreated;

    public TripCreated getTripCreated() {
        return tripCreated;
    }

    public void setTripCreated(TripCreated value) {
        this.tripCreated = value;
    }
}

/*
 * Maps the itinerary response, which carries an Errors list and a TravelItinerary result, written
 * in that order.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_TravelItineraryRS", propOrder = {"errors", "travelItinerary"})
public class OTATravelItineraryRS {

    // Null when the response has no Errors element. When it is present, its getError() list holds
    // the individual messages, so check both levels before reading.
    @XmlElement(name = "Errors")
    protected ArrayOfError errors;
    @XmlElement(name = "TravelItinerary")
    protected TravelItinerary travelItinerary;

    public ArrayOfError getErrors() {
        return errors;
    }

    public void setErrors(ArrayOfError value) {
        this.errors = value;
    }

    public TravelItinerary getTravelItinerary() {
        return travelItinerary;
    }

    public void setTravelItinerary(TravelItinerary value) {
        this.travelItinerary = value;
    }

}

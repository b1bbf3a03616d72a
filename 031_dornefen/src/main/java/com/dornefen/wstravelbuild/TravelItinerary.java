/*
 * JAXB binding for an itinerary: an ItineraryRef child followed by an ItineraryInfo child, each
 * omitted while null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts the reference before the info in the XML, whatever order the setters are called
 * in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelItinerary", propOrder = {"itineraryRef", "itineraryInfo"})
public class TravelItinerary {

    @XmlElement(name = "ItineraryRef")
    protected ItineraryRef itineraryRef;
    @XmlElement(name = "ItineraryInfo")
    protected ItineraryInfo itineraryInfo;

    public ItineraryRef getItineraryRef() {
        return itineraryRef;
    }

    public void setItineraryRef(ItineraryRef value) {
        this.itineraryRef = value;
    }

    public ItineraryInfo getItineraryInfo() {
        return itineraryInfo;
    }

    public void setItineraryInfo(ItineraryInfo value) {
        this.itineraryInfo = value;
    }

}

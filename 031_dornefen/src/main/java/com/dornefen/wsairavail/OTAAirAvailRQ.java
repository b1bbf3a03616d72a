/*
 * Holds the availability request that WmAirAvail wraps: point of sale, the origin and destination
 * to search, travel preferences and a traveler summary. Field access lets JAXB read and write the
 * four fields directly, so the getters and setters serve callers only. A field left null is
 * omitted from the XML. Elements are always written in propOrder sequence, whatever order the
 * setters were called in.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_AirAvailRQ", propOrder = {"pos", "originDestinationInformation", "travelPreferences", "travelerInfoSummary"})
public class OTAAirAvailRQ {

    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "OriginDestinationInformation")
    protected OriginDestinationInformation originDestinationInformation;
    @XmlElement(name = "TravelPreferences")
    protected TravelPreferences travelPreferences;
    @XmlElement(name = "TravelerInfoSummary")
    protected TravelerInfoSummary travelerInfoSummary;

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    public OriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public void setOriginDestinationInformation(OriginDestinationInformation value) {
        this.originDestinationInformation = value;
    }

    public TravelPreferences getTravelPreferences() {
        return travelPreferences;
    }

    public void setTravelPreferences(TravelPreferences value) {
        this.travelPreferences = value;
    }

    public TravelerInfoSummary getTravelerInfoSummary() {
        return travelerInfoSummary;
    }

    public void setTravelerInfoSummary(TravelerInfoSummary value) {
        this.travelerInfoSummary = value;
    }

}

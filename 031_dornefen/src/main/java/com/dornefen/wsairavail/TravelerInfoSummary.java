/*
 * Summarises the travelers for the availability request: seat counts, per-traveler availability
 * entries and one optional pricing block, written in that order.
 */
package com.dornefen.wsairavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelerInfoSummary", propOrder = {"seatsRequested", "airTravelerAvail", "priceRequestInformation"})
public class TravelerInfoSummary {

    // Each Integer becomes its own SeatsRequested element, so a list holding 2 and 1 marshals as
    // two sibling elements; nothing here adds them up.
    @XmlElement(name = "SeatsRequested")
    protected List<Integer> seatsRequested;
    @XmlElement(name = "AirTravelerAvail")
    protected List<AirTravelerAvail> airTravelerAvail;
    @XmlElement(name = "PriceRequestInformation")
    protected PriceRequestInformation priceRequestInformation;

    // Like the other list getter, it creates the list lazily and returns that instance, not a
    // copy.
    public List<Integer> getSeatsRequested() {
        if (seatsRequested == null) {
            seatsRequested = new ArrayList<Integer>();
        }
        return this.seatsRequested;
    }

    public List<AirTravelerAvail> getAirTravelerAvail() {
        if (airTravelerAvail == null) {
            airTravelerAvail = new ArrayList<AirTravelerAvail>();
        }
        return this.airTravelerAvail;
    }

    public PriceRequestInformation getPriceRequestInformation() {
        return priceRequestInformation;
    }

    public void setPriceRequestInformation(PriceRequestInformation value) {
        this.priceRequestInformation = value;
    }

}

/*
 * Forms the body of a pricing request: point-of-sale data, the itinerary to price and a traveller
 * summary, written as POS, AirItinerary and TravelerInfoSummary in that order. WmAirPrice wraps
 * one instance as its only child, and WsAirPriceSoap takes it as the argument of its single
 * operation.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_AirPriceRQ", propOrder = {"pos", "airItinerary", "travelerInfoSummary"})
public class OTAAirPriceRQ {

    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "AirItinerary")
    protected AirItinerary airItinerary;
    @XmlElement(name = "TravelerInfoSummary")
    protected TravelerInfoSummary travelerInfoSummary;

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    public AirItinerary getAirItinerary() {
        return airItinerary;
    }

    public void setAirItinerary(AirItinerary value) {
        this.airItinerary = value;
    }

    public TravelerInfoSummary getTravelerInfoSummary() {
        return travelerInfoSummary;
    }

    public void setTravelerInfoSummary(TravelerInfoSummary value) {
        this.travelerInfoSummary = value;
    }

}

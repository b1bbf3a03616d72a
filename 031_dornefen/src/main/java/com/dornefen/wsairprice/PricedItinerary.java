/*
 * Holds one priced itinerary, whose only content is an AirItineraryPricingInfo child. A reply can
 * list several of these under PricedItineraries, and the field stays null when the child element
 * is missing.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricedItinerary", propOrder = {"airItineraryPricingInfo"})
public class PricedItinerary {

    @XmlElement(name = "AirItineraryPricingInfo")
    protected AirItineraryPricingInfo airItineraryPricingInfo;

    public AirItineraryPricingInfo getAirItineraryPricingInfo() {
        return airItineraryPricingInfo;
    }

    public void setAirItineraryPricingInfo(AirItineraryPricingInfo value) {
        this.airItineraryPricingInfo = value;
    }

}

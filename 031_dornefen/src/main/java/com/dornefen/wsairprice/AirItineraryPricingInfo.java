/*
 * Carries the priced result for an itinerary: the total fare and the per-leg fare infos as child
 * elements, and the pricing source as an attribute.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirItineraryPricingInfo", propOrder = {"itinTotalFare", "fareInfos"})
public class AirItineraryPricingInfo {

    @XmlElement(name = "ItinTotalFare")
    protected ItinTotalFare itinTotalFare;
    @XmlElement(name = "FareInfos")
    protected ArrayOfFareInfo fareInfos;
    // PricingSource is an attribute of this element, which is why it is not in propOrder.
    @XmlAttribute(name = "PricingSource")
    protected PricingSource pricingSource;

    public ItinTotalFare getItinTotalFare() {
        return itinTotalFare;
    }

    public void setItinTotalFare(ItinTotalFare value) {
        this.itinTotalFare = value;
    }

    // Returns the wrapper, not the list itself: call getFareInfo on it, and expect null when the
    // FareInfos element was missing.
    public ArrayOfFareInfo getFareInfos() {
        return fareInfos;
    }

    public void setFareInfos(ArrayOfFareInfo value) {
        this.fareInfos = value;
    }

    public PricingSource getPricingSource() {
        return pricingSource;
    }

    public void setPricingSource(PricingSource value) {
        this.pricingSource = value;
    }

}

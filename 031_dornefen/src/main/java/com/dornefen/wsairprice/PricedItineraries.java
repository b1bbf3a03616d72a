/*
 * Wraps the repeatable PricedItinerary entries of a reply in one element.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricedItineraries", propOrder = {"pricedItinerary"})
public class PricedItineraries {

    @XmlElement(name = "PricedItinerary")
    protected List<PricedItinerary> pricedItinerary;

    // Creates the list empty on first use, so a reply without entries yields an empty list rather
    // than null. New entries are added by calling add on the returned list.
    public List<PricedItinerary> getPricedItinerary() {
        if (pricedItinerary == null) {
            pricedItinerary = new ArrayList<PricedItinerary>();
        }
        return this.pricedItinerary;
    }

}

/*
 * Groups the fare summary of a priced itinerary: base fare, taxes and total fare, written as three
 * child elements in that order. Nothing here computes or checks that the total equals base plus
 * taxes. Each part holds whatever the message carried, and a missing element leaves its field
 * null.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItinTotalFare", propOrder = {"baseFare", "taxes", "totalFare"})
public class ItinTotalFare {

    @XmlElement(name = "BaseFare")
    protected BaseFare baseFare;
    @XmlElement(name = "Taxes")
    protected Taxes taxes;
    @XmlElement(name = "TotalFare")
    protected TotalFare totalFare;

    public BaseFare getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(BaseFare value) {
        this.baseFare = value;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public void setTaxes(Taxes value) {
        this.taxes = value;
    }

    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(TotalFare value) {
        this.totalFare = value;
    }

}

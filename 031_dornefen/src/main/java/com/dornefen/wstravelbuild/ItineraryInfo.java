/*
 * Wraps a single ReservationItems element, which gives the nesting ItineraryInfo,
 * ReservationItems, Item, then Vehicle or Hotel. The child stays null until it is set.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItineraryInfo", propOrder = {"reservationItems"})
public class ItineraryInfo {

    @XmlElement(name = "ReservationItems")
    protected ReservationItems reservationItems;

    public ReservationItems getReservationItems() {
        return reservationItems;
    }

    public void setReservationItems(ReservationItems value) {
        this.reservationItems = value;
    }

}

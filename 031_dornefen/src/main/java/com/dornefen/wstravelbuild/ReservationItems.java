/*
 * Wraps the repeated Item elements inside ItineraryInfo.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservationItems", propOrder = {"item"})
public class ReservationItems {

    @XmlElement(name = "Item")
    protected List<Item> item;

    // Creates the list on the first call and returns it live, so items are added through this
    // getter. An empty list produces no Item elements.
    public List<Item> getItem() {
        if (item == null) {
            item = new ArrayList<Item>();
        }
        return this.item;
    }

}

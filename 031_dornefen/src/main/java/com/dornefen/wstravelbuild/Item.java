/*
 * Holds the vehicle and hotel entries of one reservation item. Both are repeatable, and propOrder
 * writes every Vehicle element before any Hotel element.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item", propOrder = {"vehicle", "hotel"})
public class Item {

    @XmlElement(name = "Vehicle")
    protected List<Vehicle> vehicle;
    @XmlElement(name = "Hotel")
    protected List<Hotel> hotel;

    // Each getter creates its list lazily, so an Item with neither kind of entry marshals as an
    // empty element.
    public List<Vehicle> getVehicle() {
        if (vehicle == null) {
            vehicle = new ArrayList<Vehicle>();
        }
        return this.vehicle;
    }

    public List<Hotel> getHotel() {
        if (hotel == null) {
            hotel = new ArrayList<Hotel>();
        }
        return this.hotel;
    }

}

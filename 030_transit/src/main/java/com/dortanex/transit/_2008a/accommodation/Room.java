package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Capacity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room (or unit) of an accommodation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room", propOrder = {"capacity"})
public class Room extends AccomodationFacility {

    protected Capacity capacity;

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity value) {
        this.capacity = value;
    }

}

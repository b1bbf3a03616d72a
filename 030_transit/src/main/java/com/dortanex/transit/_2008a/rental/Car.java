/*
 * A Vehicle subtype that adds a name, a transmission, a class and a capacity. With field access,
 * JAXB writes these four elements after the inherited ones, in propOrder sequence.
 */
package com.dortanex.transit._2008a.rental;

import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.vehicle.Vehicle;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A car.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Car", propOrder = {
    "name",
    "transmission",
    "clazz",
    "capacity"
})
public class Car extends Vehicle {

    protected String name;
    protected Transmission transmission;
    // Java cannot name a field class because it is a reserved word, so the field is clazz and is
    // mapped back to the XML element class here.
    @XmlElement(name = "class")
    protected CarClass clazz;
    // Uses the shared Capacity type, not a rental one; null when the element is absent.
    protected Capacity capacity;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Transmission getTransmission() {
        return transmission;
    }

    public void setTransmission(Transmission value) {
        this.transmission = value;
    }

    public CarClass getClazz() {
        return clazz;
    }

    public void setClazz(CarClass value) {
        this.clazz = value;
    }

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity value) {
        this.capacity = value;
    }

}

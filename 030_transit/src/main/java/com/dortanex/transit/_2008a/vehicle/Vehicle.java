package com.dortanex.transit._2008a.vehicle;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.rental.Car;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A vehicle and the persons who operate (drive) it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vehicle", propOrder = {
    "operator",
    "id",
    "description",
    "amenity"
})
@XmlSeeAlso({
    // Car is the only subclass known here. Another subclass must be listed too, or marshalling it
    // through a Vehicle field fails.
    Car.class
})
public abstract class Vehicle {

    // The list fields stay null until their getter runs. With no setter, callers fill them through
    // the getter.
    protected List<Entity> operator;
    protected String id;
    protected String description;
    protected List<String> amenity;

    /**
     * The live list of operator: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Entity> getOperator() {
        if (operator == null) {
            operator = new ArrayList<Entity>();
        }
        return this.operator;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The live list of amenity: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getAmenity() {
        if (amenity == null) {
            amenity = new ArrayList<String>();
        }
        return this.amenity;
    }

}

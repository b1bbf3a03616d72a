/*
 * Plain JAXB bean for one facility of an accommodation: name, description, supplier code and
 * capacity. They are written as elements in that order, and null fields are omitted from the XML.
 */
package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Capacity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A facility of an accommodation, with the supplier's code and what it can contain.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccomodationFacility", propOrder = {
    "name",
    "description",
    "supplierCode",
    "capacity"
})
@XmlSeeAlso({
    // Registers Room with any context built from this class, so an Accomodation's facility list
    // can hold Room instances, marshalled with xsi:type.
    Room.class
})
public class AccomodationFacility {

    protected String name;
    protected String description;
    protected String supplierCode;
    protected Capacity capacity;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity value) {
        this.capacity = value;
    }

}

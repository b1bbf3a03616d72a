package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Capacity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room: its name and description, how many it holds and the supplier's code for its type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room", propOrder = {
    "name",
    "description",
    "capacity",
    "supplierCode"
})
public class Room extends AccomodationFacility {

    protected String name;
    protected String description;
    protected Capacity capacity;
    protected String supplierCode;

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

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity value) {
        this.capacity = value;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }
}

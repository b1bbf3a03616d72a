package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Capacity;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room of a place of accommodation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room", propOrder = {
    "name",
    "description",
    "supplierCode",
    "industryRoomType",
    "capacity",
    "amenity"
})
public class Room {

    protected String name;
    protected String description;
    protected String supplierCode;
    protected IndustryRoomType industryRoomType;
    protected Capacity capacity;
    protected List<String> amenity;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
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

    public IndustryRoomType getIndustryRoomType() {
        return industryRoomType;
    }

    public void setIndustryRoomType(IndustryRoomType value) {
        this.industryRoomType = value;
    }

    public void setCapacity(Capacity value) {
        this.capacity = value;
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

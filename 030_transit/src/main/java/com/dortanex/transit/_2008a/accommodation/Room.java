package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Capacity;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room (type) of a lodging.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room", propOrder = {
    "description",
    "industryRoomType",
    "capacity",
    "amenity"
})
public class Room extends AccomodationFacility {

    protected String description;
    protected IndustryRoomType industryRoomType;
    protected Capacity capacity;
    protected List<String> amenity;

    public void setDescription(String value) {
        this.description = value;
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

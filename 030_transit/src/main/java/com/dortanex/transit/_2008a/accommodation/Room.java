package com.dortanex.transit._2008a.accommodation;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room (or unit) of an accommodation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room", propOrder = {
    "industryRoomType",
    "amenity"
})
public class Room extends AccomodationFacility {

    // Null when the room has no industry type. In XML these elements follow the inherited facility
    // elements.
    protected IndustryRoomType industryRoomType;
    // Amenities are free strings; nothing restricts their values.
    protected List<String> amenity;

    public IndustryRoomType getIndustryRoomType() {
        return industryRoomType;
    }

    public void setIndustryRoomType(IndustryRoomType value) {
        this.industryRoomType = value;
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

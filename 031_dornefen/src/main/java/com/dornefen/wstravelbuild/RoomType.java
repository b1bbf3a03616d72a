/*
 * JAXB binding for a room type: a RoomTypeCode attribute and any number of Amenity child elements.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomType", propOrder = {"amenity"})
public class RoomType {

    @XmlElement(name = "Amenity")
    protected List<Amenity> amenity;
    @XmlAttribute(name = "RoomTypeCode")
    protected String roomTypeCode;

    // Lazily creates and returns the live list, so it is never null. Amenities are added through
    // it, as there is no setter.
    public List<Amenity> getAmenity() {
        if (amenity == null) {
            amenity = new ArrayList<Amenity>();
        }
        return this.amenity;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

}

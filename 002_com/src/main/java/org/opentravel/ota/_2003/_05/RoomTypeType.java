/*
 * JAXB binding for a room type: a RoomTypeCode attribute, an optional Amenities wrapper holding
 * repeated Amenity preferences, and an optional TPA_Extensions element, written in that order per
 * propOrder.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomTypeType", propOrder = {
    "amenities",
    "tpaExtensions"
})
public class RoomTypeType {

    @XmlElement(name = "Amenities")
    protected RoomTypeType.Amenities amenities;
    // The field name tpaExtensions differs from the XML name, so this explicit element name is
    // what keeps TPA_Extensions spelled correctly on the wire; the accessors use the TPAExtensions
    // spelling.
    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensionsType tpaExtensions;
    @XmlAttribute(name = "RoomTypeCode")
    protected String roomTypeCode;

    public RoomTypeType.Amenities getAmenities() {
        return amenities;
    }

    public void setAmenities(RoomTypeType.Amenities value) {
        this.amenities = value;
    }

    public TPAExtensionsType getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensionsType value) {
        this.tpaExtensions = value;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

    // Nested wrapper: amenities appear as Amenity elements inside one Amenities element, so a
    // caller sets an Amenities instance on the room type before adding to getAmenity().
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "amenity"
    })
    public static class Amenities {

        @XmlElement(name = "Amenity")
        protected List<RoomAmenityPrefType> amenity;

        /**
         * The live list of amenity: changes to it are changes to this object. Created on first use, never null.
         */
        public List<RoomAmenityPrefType> getAmenity() {
            if (amenity == null) {
                amenity = new ArrayList<RoomAmenityPrefType>();
            }
            return this.amenity;
        }
    }
}

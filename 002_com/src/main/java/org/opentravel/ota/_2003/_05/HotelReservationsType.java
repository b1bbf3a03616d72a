package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper around the repeated HotelReservation element. Fields are bound directly, so the field
 * names, not the getters, are what map to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelReservationsType", propOrder = {
    "hotelReservation"
})
public class HotelReservationsType {

    @XmlElement(name = "HotelReservation")
    protected List<HotelReservationType> hotelReservation;

    /**
     * The live list of hotelReservation: changes to it are changes to this object. Created on first use, never null.
     */
    public List<HotelReservationType> getHotelReservation() {
        // The list is created lazily, so an unset list writes no HotelReservation elements.
        if (hotelReservation == null) {
            hotelReservation = new ArrayList<HotelReservationType>();
        }
        return this.hotelReservation;
    }
}

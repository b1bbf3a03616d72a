/*
 * Holds the repeated HotelReservation children of a HotelReservations element, in document order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfHotelReservation", propOrder = {"hotelReservation"})
public class ArrayOfHotelReservation {

    @XmlElement(name = "HotelReservation")
    protected List<HotelReservation> hotelReservation;

    // Returns the live list and creates an empty one on the first call. With no setter, adding to
    // this list is the only way to fill it, and an empty list marshals no child elements.
    public List<HotelReservation> getHotelReservation() {
        if (hotelReservation == null) {
            hotelReservation = new ArrayList<HotelReservation>();
        }
        return this.hotelReservation;
    }

}

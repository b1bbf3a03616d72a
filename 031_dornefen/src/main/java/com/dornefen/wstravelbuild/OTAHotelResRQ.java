/*
 * Maps the OTA_HotelResRQ schema type, whose only child is the HotelReservations wrapper.
 * OTATravelItineraryRQ embeds it as its hotel part, and the wrapper stays null until
 * setHotelReservations is called.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_HotelResRQ", propOrder = {"hotelReservations"})
public class OTAHotelResRQ {

    @XmlElement(name = "HotelReservations")
    protected ArrayOfHotelReservation hotelReservations;

    public ArrayOfHotelReservation getHotelReservations() {
        return hotelReservations;
    }

    public void setHotelReservations(ArrayOfHotelReservation value) {
        this.hotelReservations = value;
    }

}

/*
 * Describes one hotel booking as a RoomStays wrapper element plus a RoomStayReservation boolean
 * attribute. It is collected by ArrayOfHotelReservation, which OTAHotelResRQ holds.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelReservation", propOrder = {"roomStays"})
public class HotelReservation {

    // This field, unlike the list wrappers, is not created on demand: getRoomStays returns null
    // until setRoomStays is called.
    @XmlElement(name = "RoomStays")
    protected ArrayOfRoomStay roomStays;
    @XmlAttribute(name = "RoomStayReservation")
    protected Boolean roomStayReservation;

    public ArrayOfRoomStay getRoomStays() {
        return roomStays;
    }

    public void setRoomStays(ArrayOfRoomStay value) {
        this.roomStays = value;
    }

    // Returns null when the attribute is absent, so unboxing it without a check throws.
    public Boolean isRoomStayReservation() {
        return roomStayReservation;
    }

    public void setRoomStayReservation(Boolean value) {
        this.roomStayReservation = value;
    }

}

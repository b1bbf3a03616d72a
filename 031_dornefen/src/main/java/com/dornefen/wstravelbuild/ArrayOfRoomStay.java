/*
 * Wraps the repeated RoomStay elements that HotelReservation holds as its RoomStays child.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRoomStay", propOrder = {"roomStay"})
public class ArrayOfRoomStay {

    @XmlElement(name = "RoomStay")
    protected List<RoomStay> roomStay;

    // Creates the list on the first call and returns that live instance. An empty list marshals as
    // a RoomStays element with no children.
    public List<RoomStay> getRoomStay() {
        if (roomStay == null) {
            roomStay = new ArrayList<RoomStay>();
        }
        return this.roomStay;
    }

}

/*
 * Collects the repeated RoomRate elements of a rate list, keeping document order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRoomRate", propOrder = {"roomRate"})
public class ArrayOfRoomRate {

    @XmlElement(name = "RoomRate")
    protected List<RoomRate> roomRate;

    // Never returns null, because the list is created on demand. Callers add RoomRate objects to
    // the returned list directly, since no setter exists.
    public List<RoomRate> getRoomRate() {
        if (roomRate == null) {
            roomRate = new ArrayList<RoomRate>();
        }
        return this.roomRate;
    }

}

/*
 * Holds a sequence of RoomType elements in the order they appear in the XML.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRoomType", propOrder = {"roomType"})
public class ArrayOfRoomType {

    @XmlElement(name = "RoomType")
    protected List<RoomType> roomType;

    // Creates the list on demand and returns it live. There is no setter, so entries are added to
    // and removed from this list.
    public List<RoomType> getRoomType() {
        if (roomType == null) {
            roomType = new ArrayList<RoomType>();
        }
        return this.roomType;
    }

}

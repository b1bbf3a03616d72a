package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStaysType", propOrder = {
    "roomStay"
})
public class RoomStaysType {

    @XmlElement(name = "RoomStay")
    protected List<RoomStaysType.RoomStay> roomStay;

    /**
     * The live list of roomStay: changes to it are changes to this object. Created on first use, never null.
     */
    public List<RoomStaysType.RoomStay> getRoomStay() {
        if (roomStay == null) {
            roomStay = new ArrayList<RoomStaysType.RoomStay>();
        }
        return this.roomStay;
    }

    // This class adds no fields of its own, so a RoomStay element carries exactly the RoomStayType
    // content in the parent's element order. propOrder is empty because there is nothing new to
    // order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class RoomStay extends RoomStayType {
    }
}

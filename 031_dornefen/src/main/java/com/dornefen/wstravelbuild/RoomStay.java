/*
 * JAXB binding for a room stay. Each field maps to one child element, in the order fixed by
 * propOrder, and a field left null is left out of the marshalled XML. A caller builds a stay
 * through the setters and adds guarantees to the live list from getGuarantee(); after
 * unmarshalling, the same getters read the parts back.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, so the accessors take no part in
 * marshalling. Renaming a field also means renaming its propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStay", propOrder = {"roomTypes", "roomRates", "guestCounts", "timeSpan", "guarantee", "specialRequests", "basicPropertyInfo", "resGuestRPHs"})
public class RoomStay {

    @XmlElement(name = "RoomTypes")
    protected ArrayOfRoomType roomTypes;
    @XmlElement(name = "RoomRates")
    protected ArrayOfRoomRate roomRates;
    @XmlElement(name = "GuestCounts")
    protected GuestCounts guestCounts;
    @XmlElement(name = "TimeSpan")
    protected TimeSpanRQ timeSpan;
    // Guarantee may repeat, so it is held as a list with no setter, and each entry becomes its own
    // Guarantee element.
    @XmlElement(name = "Guarantee")
    protected List<Guarantee> guarantee;
    @XmlElement(name = "SpecialRequests")
    protected ArrayOfSpecialRequest specialRequests;
    @XmlElement(name = "BasicPropertyInfo")
    protected BasicPropertyInfo basicPropertyInfo;
    @XmlElement(name = "ResGuestRPHs")
    protected ArrayOfResGuestRPH resGuestRPHs;

    public ArrayOfRoomType getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(ArrayOfRoomType value) {
        this.roomTypes = value;
    }

    public ArrayOfRoomRate getRoomRates() {
        return roomRates;
    }

    public void setRoomRates(ArrayOfRoomRate value) {
        this.roomRates = value;
    }

    public GuestCounts getGuestCounts() {
        return guestCounts;
    }

    public void setGuestCounts(GuestCounts value) {
        this.guestCounts = value;
    }

    public TimeSpanRQ getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(TimeSpanRQ value) {
        this.timeSpan = value;
    }

    // Creates the list on first call and returns the list itself, not a copy, so callers add
    // guarantees to it. It never returns null, even when no Guarantee element was read.
    public List<Guarantee> getGuarantee() {
        if (guarantee == null) {
            guarantee = new ArrayList<Guarantee>();
        }
        return this.guarantee;
    }

    public ArrayOfSpecialRequest getSpecialRequests() {
        return specialRequests;
    }

    public void setSpecialRequests(ArrayOfSpecialRequest value) {
        this.specialRequests = value;
    }

    public BasicPropertyInfo getBasicPropertyInfo() {
        return basicPropertyInfo;
    }

    public void setBasicPropertyInfo(BasicPropertyInfo value) {
        this.basicPropertyInfo = value;
    }

    public ArrayOfResGuestRPH getResGuestRPHs() {
        return resGuestRPHs;
    }

    public void setResGuestRPHs(ArrayOfResGuestRPH value) {
        this.resGuestRPHs = value;
    }

}

/*
 * Describes one hotel reservation through five optional parts: its unique id, room stays,
 * services, guests and global info. HotelReservationsType holds a list of these, and
 * HotelResResponseType carries that list in its reply.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order as UniqueID, RoomStays, Services, ResGuests, ResGlobalInfo. A
 * new mapped field must be added here as well, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelReservationType", propOrder = {
    "uniqueID",
    "roomStays",
    "services",
    "resGuests",
    "resGlobalInfo"
})
public class HotelReservationType {

    // Each part is a single optional element: null fields are omitted, and setters replace the
    // whole part rather than merging into it.
    @XmlElement(name = "UniqueID")
    protected UniqueIDType uniqueID;
    @XmlElement(name = "RoomStays")
    protected RoomStaysType roomStays;
    @XmlElement(name = "Services")
    protected ServicesType services;
    @XmlElement(name = "ResGuests")
    protected ResGuestsType resGuests;
    @XmlElement(name = "ResGlobalInfo")
    protected ResGlobalInfoType resGlobalInfo;

    public UniqueIDType getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(UniqueIDType value) {
        this.uniqueID = value;
    }

    public RoomStaysType getRoomStays() {
        return roomStays;
    }

    public void setRoomStays(RoomStaysType value) {
        this.roomStays = value;
    }

    public ServicesType getServices() {
        return services;
    }

    public void setServices(ServicesType value) {
        this.services = value;
    }

    public ResGuestsType getResGuests() {
        return resGuests;
    }

    public void setResGuests(ResGuestsType value) {
        this.resGuests = value;
    }

    public ResGlobalInfoType getResGlobalInfo() {
        return resGlobalInfo;
    }

    public void setResGlobalInfo(ResGlobalInfoType value) {
        this.resGlobalInfo = value;
    }
}

/*
 * JAXB binding for a single room stay, holding room types, room rates, guest counts, a time span,
 * a total and property info as child elements. The propOrder fixes the order in which the
 * marshaller writes those children, so reordering it changes the XML produced. Two nested wrapper
 * classes carry the repeated RoomType and RoomRate elements, so each list is nested inside its own
 * RoomTypes or RoomRates element. Every field is nullable, and a null child is simply not written.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStayType", propOrder = {
    "roomTypes",
    "roomRates",
    "guestCounts",
    "timeSpan",
    "total",
    "basicPropertyInfo"
})
public class RoomStayType {

    // Holds the wrapper, not the list: to add room types a caller first sets a RoomTypes instance
    // here, then adds to its getRoomType() list, or nothing reaches the XML.
    @XmlElement(name = "RoomTypes")
    protected RoomStayType.RoomTypes roomTypes;
    @XmlElement(name = "RoomRates")
    protected RoomStayType.RoomRates roomRates;
    @XmlElement(name = "GuestCounts")
    protected GuestCountType guestCounts;
    @XmlElement(name = "TimeSpan")
    protected DateTimeSpanType timeSpan;
    @XmlElement(name = "Total")
    protected TotalType total;
    @XmlElement(name = "BasicPropertyInfo")
    protected BasicPropertyInfoType basicPropertyInfo;

    public RoomStayType.RoomTypes getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(RoomStayType.RoomTypes value) {
        this.roomTypes = value;
    }

    public RoomStayType.RoomRates getRoomRates() {
        return roomRates;
    }

    public void setRoomRates(RoomStayType.RoomRates value) {
        this.roomRates = value;
    }

    public GuestCountType getGuestCounts() {
        return guestCounts;
    }

    public void setGuestCounts(GuestCountType value) {
        this.guestCounts = value;
    }

    public DateTimeSpanType getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(DateTimeSpanType value) {
        this.timeSpan = value;
    }

    public TotalType getTotal() {
        return total;
    }

    public void setTotal(TotalType value) {
        this.total = value;
    }

    public BasicPropertyInfoType getBasicPropertyInfo() {
        return basicPropertyInfo;
    }

    public void setBasicPropertyInfo(BasicPropertyInfoType value) {
        this.basicPropertyInfo = value;
    }

    // Empty type name makes this an anonymous type for the inline element content rather than a
    // named schema type; it exists only to carry the repeated RoomType children.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "roomType"
    })
    public static class RoomTypes {

        @XmlElement(name = "RoomType")
        protected List<RoomTypeType> roomType;

        /**
         * The live list of roomType: changes to it are changes to this object. Created on first use, never null.
         */
        public List<RoomTypeType> getRoomType() {
            if (roomType == null) {
                roomType = new ArrayList<RoomTypeType>();
            }
            return this.roomType;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "roomRate"
    })
    public static class RoomRates {

        // Stays null until getRoomRate is first called, so a RoomRates that was never filled
        // marshals with no RoomRate children.
        @XmlElement(name = "RoomRate")
        protected List<RoomRateType> roomRate;

        /**
         * The live list of roomRate: changes to it are changes to this object. Created on first use, never null.
         */
        public List<RoomRateType> getRoomRate() {
            if (roomRate == null) {
                roomRate = new ArrayList<RoomRateType>();
            }
            return this.roomRate;
        }
    }
}

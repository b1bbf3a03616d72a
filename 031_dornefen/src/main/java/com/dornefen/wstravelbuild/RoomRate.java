/*
 * Describes one room rate through five optional attributes: booking code, room type code, rate
 * plan code, number of units and rate plan ID. ArrayOfRoomRate collects these into a list.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomRate", propOrder = {})
public class RoomRate {

    @XmlAttribute(name = "BookingCode")
    protected String bookingCode;
    @XmlAttribute(name = "RoomTypeCode")
    protected String roomTypeCode;
    @XmlAttribute(name = "RatePlanCode")
    protected String ratePlanCode;
    // An Integer rather than an int, so an absent NumberOfUnits reads back as null, and unboxing
    // it without a check throws NullPointerException. No range is enforced, so zero or negative
    // counts are accepted.
    @XmlAttribute(name = "NumberOfUnits")
    protected Integer numberOfUnits;
    // The rate plan can be given twice, by RatePlanCode and by RatePlanID. The two are stored
    // independently, and the class does nothing to keep them consistent.
    @XmlAttribute(name = "RatePlanID")
    protected String ratePlanID;

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String value) {
        this.bookingCode = value;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public void setRatePlanCode(String value) {
        this.ratePlanCode = value;
    }

    public Integer getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(Integer value) {
        this.numberOfUnits = value;
    }

    public String getRatePlanID() {
        return ratePlanID;
    }

    public void setRatePlanID(String value) {
        this.ratePlanID = value;
    }

}

/*
 * Binds the hotel availability response as three optional parts, Success, RoomStays and Errors,
 * read in that order. Each getter returns null when its element was absent, so a reader must
 * null-check each part before using it.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_HotelAvailRS", propOrder = {"success", "roomStays", "errors"})
public class OTAHotelAvailRS {

    @XmlElement(name = "Success")
    protected Success success;
    @XmlElement(name = "RoomStays")
    protected RoomStays roomStays;
    @XmlElement(name = "Errors")
    protected Errors errors;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success value) {
        this.success = value;
    }

    public RoomStays getRoomStays() {
        return roomStays;
    }

    public void setRoomStays(RoomStays value) {
        this.roomStays = value;
    }

    // Null when the response carries no Errors element. When the element is present, its list may
    // still be empty.
    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors value) {
        this.errors = value;
    }

}

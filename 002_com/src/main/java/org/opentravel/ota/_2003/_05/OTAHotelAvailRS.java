/*
 * Binds the OTA_HotelAvailRS root element: Success, RoomStays and Errors are written in that
 * order. The room stays sit one level down, inside a RoomStays wrapper element that holds a list
 * of RoomStay entries. Reading results therefore takes getRoomStays(), which may return null,
 * followed by getRoomStay(), which never does.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "success",
    "roomStays",
    "errors"
})
@XmlRootElement(name = "OTA_HotelAvailRS")
public class OTAHotelAvailRS {

    @XmlElement(name = "Success")
    protected SuccessType success;
    // Null when no RoomStays element was present, so callers must check it before calling
    // getRoomStay().
    @XmlElement(name = "RoomStays")
    protected OTAHotelAvailRS.RoomStays roomStays;
    @XmlElement(name = "Errors")
    protected ErrorsType errors;

    public SuccessType getSuccess() {
        return success;
    }

    public void setSuccess(SuccessType value) {
        this.success = value;
    }

    public OTAHotelAvailRS.RoomStays getRoomStays() {
        return roomStays;
    }

    public void setRoomStays(OTAHotelAvailRS.RoomStays value) {
        this.roomStays = value;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    public void setErrors(ErrorsType value) {
        this.errors = value;
    }

    // Wrapper for the RoomStays element. Building a reply means creating one with new RoomStays(),
    // passing it to setRoomStays, and then adding entries to its list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "roomStay"
    })
    public static class RoomStays {

        @XmlElement(name = "RoomStay")
        protected List<OTAHotelAvailRS.RoomStays.RoomStay> roomStay;

        /**
         * The live list of roomStay: changes to it are changes to this object. Created on first use, never null.
         */
        public List<OTAHotelAvailRS.RoomStays.RoomStay> getRoomStay() {
            if (roomStay == null) {
                roomStay = new ArrayList<OTAHotelAvailRS.RoomStays.RoomStay>();
            }
            return this.roomStay;
        }

        // An empty subclass of RoomStayType, so each RoomStay entry carries every field
        // RoomStayType declares and nothing more.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class RoomStay extends RoomStayType {
        }
    }
}

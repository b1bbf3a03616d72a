/*
 * Describes a hotel's guest rooms as a three-level tree. FacilityInfo holds an optional GuestRooms
 * wrapper, which holds a list of GuestRoom entries. Each GuestRoom carries a Code, a RoomTypeName
 * and descriptive text. Callers reach a room through getGuestRooms().getGuestRoom(), and must
 * check the wrapper for null first, because only the inner list is created on demand.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FacilityInfoType", propOrder = {
    "guestRooms"
})
public class FacilityInfoType {

    // Null here means there is no GuestRooms element; unlike the list below, this field is not
    // created on first use.
    @XmlElement(name = "GuestRooms")
    protected FacilityInfoType.GuestRooms guestRooms;

    public FacilityInfoType.GuestRooms getGuestRooms() {
        return guestRooms;
    }

    public void setGuestRooms(FacilityInfoType.GuestRooms value) {
        this.guestRooms = value;
    }

    // Anonymous wrapper type: the room list is written inside a single GuestRooms element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "guestRoom"
    })
    public static class GuestRooms {

        @XmlElement(name = "GuestRoom")
        protected List<FacilityInfoType.GuestRooms.GuestRoom> guestRoom;

        /**
         * The live list of guestRoom: changes to it are changes to this object. Created on first use, never null.
         */
        public List<FacilityInfoType.GuestRooms.GuestRoom> getGuestRoom() {
            if (guestRoom == null) {
                guestRoom = new ArrayList<FacilityInfoType.GuestRooms.GuestRoom>();
            }
            return this.guestRoom;
        }

        // Code and RoomTypeName are attributes written on the GuestRoom start tag, while
        // DescriptiveText is a child element written inside it.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "descriptiveText"
        })
        public static class GuestRoom {

            // A single optional string; a null value writes no DescriptiveText element.
            @XmlElement(name = "DescriptiveText")
            protected String descriptiveText;
            @XmlAttribute(name = "Code")
            protected String code;
            @XmlAttribute(name = "RoomTypeName")
            protected String roomTypeName;

            public String getDescriptiveText() {
                return descriptiveText;
            }

            public void setDescriptiveText(String value) {
                this.descriptiveText = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                this.code = value;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String value) {
                this.roomTypeName = value;
            }
        }
    }
}

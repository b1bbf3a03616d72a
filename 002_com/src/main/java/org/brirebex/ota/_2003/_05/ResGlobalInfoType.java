package org.brirebex.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResGlobalInfoType", propOrder = {
    "comments",
    "hotelReservationIDs"
})
public class ResGlobalInfoType {

    @XmlElement(name = "Comments")
    protected CommentType comments;
    @XmlElement(name = "HotelReservationIDs")
    protected HotelReservationIDsType hotelReservationIDs;

    public CommentType getComments() {
        return comments;
    }

    public void setComments(CommentType value) {
        this.comments = value;
    }

    public HotelReservationIDsType getHotelReservationIDs() {
        return hotelReservationIDs;
    }

    public void setHotelReservationIDs(HotelReservationIDsType value) {
        this.hotelReservationIDs = value;
    }
}

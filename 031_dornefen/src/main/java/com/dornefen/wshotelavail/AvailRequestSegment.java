/*
 * Binds one request segment: the stay dates, then rate plan candidates, room stay candidates and
 * hotel search criteria, written in exactly that order as propOrder fixes. The three list members
 * are wrapper objects with their own lazily created lists. A caller builds each wrapper, adds
 * items through its getter, and sets the wrapper here. Any member left null is omitted from the
 * output.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailRequestSegment", propOrder = {"stayDateRange", "ratePlanCandidates", "roomStayCandidates", "hotelSearchCriteria"})
public class AvailRequestSegment {

    @XmlElement(name = "StayDateRange")
    protected StayDateRange stayDateRange;
    @XmlElement(name = "RatePlanCandidates")
    protected ArrayOfRatePlanCandidate ratePlanCandidates;
    @XmlElement(name = "RoomStayCandidates")
    protected ArrayOfRoomStayCandidate roomStayCandidates;
    // The element name HotelSearchCriteria differs from the ArrayOfCriterion type name. The
    // annotation alone decides the XML name.
    @XmlElement(name = "HotelSearchCriteria")
    protected ArrayOfCriterion hotelSearchCriteria;

    public StayDateRange getStayDateRange() {
        return stayDateRange;
    }

    public void setStayDateRange(StayDateRange value) {
        this.stayDateRange = value;
    }

    public ArrayOfRatePlanCandidate getRatePlanCandidates() {
        return ratePlanCandidates;
    }

    public void setRatePlanCandidates(ArrayOfRatePlanCandidate value) {
        this.ratePlanCandidates = value;
    }

    public ArrayOfRoomStayCandidate getRoomStayCandidates() {
        return roomStayCandidates;
    }

    public void setRoomStayCandidates(ArrayOfRoomStayCandidate value) {
        this.roomStayCandidates = value;
    }

    // Unlike the list getters inside the wrapper types, this returns null until a wrapper is set
    // or unmarshalled.
    public ArrayOfCriterion getHotelSearchCriteria() {
        return hotelSearchCriteria;
    }

    public void setHotelSearchCriteria(ArrayOfCriterion value) {
        this.hotelSearchCriteria = value;
    }

}

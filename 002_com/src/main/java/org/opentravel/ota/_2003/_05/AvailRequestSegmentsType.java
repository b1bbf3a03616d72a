/*
 * Models the segments of a hotel availability request as a list. Each segment holds a stay date
 * range, the room stay candidates and the hotel search criteria. JAXB fills the lists through the
 * fields directly, and callers add entries through the lists the getters return. The candidates
 * sit inside one RoomStayCandidates wrapper element within each segment, not directly under the
 * segment.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With a single propOrder entry, all AvailRequestSegment elements are written one after another in
 * list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailRequestSegmentsType", propOrder = {
    "availRequestSegment"
})
public class AvailRequestSegmentsType {

    @XmlElement(name = "AvailRequestSegment")
    protected List<AvailRequestSegmentsType.AvailRequestSegment> availRequestSegment;

    /**
     * The live list of availRequestSegment: changes to it are changes to this object. Created on first use, never null.
     */
    public List<AvailRequestSegmentsType.AvailRequestSegment> getAvailRequestSegment() {
        // Creating the list lazily lets both JAXB and callers append without checking for null
        // first. As a result, an absent element and an empty list both read back as an empty list.
        if (availRequestSegment == null) {
            availRequestSegment = new ArrayList<AvailRequestSegmentsType.AvailRequestSegment>();
        }
        return this.availRequestSegment;
    }

    // An empty type name makes this an anonymous type that maps only as the content of
    // AvailRequestSegment. propOrder fixes the child order when marshalled: StayDateRange, then
    // RoomStayCandidates, then HotelSearchCriteria.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "stayDateRange",
        "roomStayCandidates",
        "hotelSearchCriteria"
    })
    public static class AvailRequestSegment {

        // Each of the three children is optional here; a field left null is not written at all.
        @XmlElement(name = "StayDateRange")
        protected DateTimeSpanType stayDateRange;
        @XmlElement(name = "RoomStayCandidates")
        protected AvailRequestSegmentsType.AvailRequestSegment.RoomStayCandidates roomStayCandidates;
        @XmlElement(name = "HotelSearchCriteria")
        protected HotelSearchCriteriaType hotelSearchCriteria;

        public DateTimeSpanType getStayDateRange() {
            return stayDateRange;
        }

        public void setStayDateRange(DateTimeSpanType value) {
            this.stayDateRange = value;
        }

        public AvailRequestSegmentsType.AvailRequestSegment.RoomStayCandidates getRoomStayCandidates() {
            return roomStayCandidates;
        }

        public void setRoomStayCandidates(AvailRequestSegmentsType.AvailRequestSegment.RoomStayCandidates value) {
            this.roomStayCandidates = value;
        }

        public HotelSearchCriteriaType getHotelSearchCriteria() {
            return hotelSearchCriteria;
        }

        public void setHotelSearchCriteria(HotelSearchCriteriaType value) {
            this.hotelSearchCriteria = value;
        }

        // When a segment's wrapper is null, no RoomStayCandidates element appears. A wrapper
        // holding an empty list is still written, as an empty element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "roomStayCandidate"
        })
        public static class RoomStayCandidates {

            @XmlElement(name = "RoomStayCandidate")
            protected List<RoomStayCandidateType> roomStayCandidate;

            /**
             * The live list of roomStayCandidate: changes to it are changes to this object. Created on first use, never null.
             */
            public List<RoomStayCandidateType> getRoomStayCandidate() {
                if (roomStayCandidate == null) {
                    roomStayCandidate = new ArrayList<RoomStayCandidateType>();
                }
                return this.roomStayCandidate;
            }
        }
    }
}

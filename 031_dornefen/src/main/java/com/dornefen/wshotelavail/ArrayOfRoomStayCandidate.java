/*
 * Holds the repeated RoomStayCandidate elements carried in a request segment's RoomStayCandidates
 * element.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRoomStayCandidate", propOrder = {"roomStayCandidate"})
public class ArrayOfRoomStayCandidate {

    @XmlElement(name = "RoomStayCandidate")
    protected List<RoomStayCandidate> roomStayCandidate;

    public List<RoomStayCandidate> getRoomStayCandidate() {
        // With lazy allocation, unmarshalling can leave the field null when no candidates arrive,
        // while callers still get an empty list instead of null.
        if (roomStayCandidate == null) {
            roomStayCandidate = new ArrayList<RoomStayCandidate>();
        }
        return this.roomStayCandidate;
    }

}

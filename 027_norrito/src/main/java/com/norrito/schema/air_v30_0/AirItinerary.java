/*
 * Holds the air segments of an itinerary as a list bound to repeated AirSegment elements.
 */
package com.norrito.schema.air_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirItinerary")
public class AirItinerary {

    @XmlElement(name = "AirSegment")
    protected List<TypeBaseAirSegment> airSegment;

    public List<TypeBaseAirSegment> getAirSegment() {
        // Created lazily, so the getter never returns null. With no setter, callers change the
        // returned live list itself.
        if (airSegment == null) {
            airSegment = new ArrayList<TypeBaseAirSegment>();
        }
        return this.airSegment;
    }
}

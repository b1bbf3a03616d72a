/*
 * Groups the flight segments of one option in the availability reply as repeated FlightSegment
 * elements.
 */
package com.dornefen.wsairavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestinationOption", propOrder = {"flightSegment"})
public class OriginDestinationOption {

    @XmlElement(name = "FlightSegment")
    protected List<FlightSegment> flightSegment;

    // Creates the list on first call and returns that same list rather than a copy, so callers add
    // segments to it directly; there is no setter.
    public List<FlightSegment> getFlightSegment() {
        if (flightSegment == null) {
            flightSegment = new ArrayList<FlightSegment>();
        }
        return this.flightSegment;
    }

}

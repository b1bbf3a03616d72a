/*
 * Holds the inner level of the nested segment list: the FlightSegment elements of one
 * origin-destination option.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFlightSegment", propOrder = {"flightSegment"})
public class ArrayOfFlightSegment {

    @XmlElement(name = "FlightSegment")
    protected List<FlightSegment> flightSegment;

    // Creates the list on demand and returns that instance; whatever is added to it is what gets
    // marshalled.
    public List<FlightSegment> getFlightSegment() {
        if (flightSegment == null) {
            flightSegment = new ArrayList<FlightSegment>();
        }
        return this.flightSegment;
    }

}

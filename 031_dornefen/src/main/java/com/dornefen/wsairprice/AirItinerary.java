/*
 * Holds the itinerary to price as an OriginDestinationOptions element whose content is a list of
 * options, each of them a list of flight segments.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirItinerary", propOrder = {"originDestinationOptions"})
public class AirItinerary {

    @XmlElement(name = "OriginDestinationOptions")
    protected ArrayOfArrayOfFlightSegment originDestinationOptions;

    // Returns null when no options element was set or read.
    public ArrayOfArrayOfFlightSegment getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(ArrayOfArrayOfFlightSegment value) {
        this.originDestinationOptions = value;
    }

}

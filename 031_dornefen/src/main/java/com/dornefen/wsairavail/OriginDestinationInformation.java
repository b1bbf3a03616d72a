/*
 * Describes one searched leg as three child objects: departure time, origin and destination,
 * written in that order. The values pass through as set, with no check that origin and destination
 * differ or that any of them is present. Unset ones are left out of the XML.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestinationInformation", propOrder = {"departureDateTime", "originLocation", "destinationLocation"})
public class OriginDestinationInformation {

    // DepartureDateTime is written first because it leads the propOrder list.
    @XmlElement(name = "DepartureDateTime")
    protected DepartureDateTime departureDateTime;
    @XmlElement(name = "OriginLocation")
    protected OriginLocation originLocation;
    @XmlElement(name = "DestinationLocation")
    protected DestinationLocation destinationLocation;

    public DepartureDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(DepartureDateTime value) {
        this.departureDateTime = value;
    }

    public OriginLocation getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(OriginLocation value) {
        this.originLocation = value;
    }

    public DestinationLocation getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(DestinationLocation value) {
        this.destinationLocation = value;
    }

}

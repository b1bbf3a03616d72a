/*
 * Root XML element FlightArrivalInformation with Carrier and FlightNumber attributes, held as
 * plain strings with no format checks. JAXB fills the fields directly, and the accessors pass
 * values through unchanged.
 */
package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FlightArrivalInformation")
public class FlightArrivalInformation {

    @XmlAttribute(name = "Carrier")
    protected String carrier;

    /**
     * Kept as text, so a value such as "0042" keeps its leading zeros on a round trip.
     */
    @XmlAttribute(name = "FlightNumber")
    protected String flightNumber;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String value) {
        this.carrier = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        this.flightNumber = value;
    }
}

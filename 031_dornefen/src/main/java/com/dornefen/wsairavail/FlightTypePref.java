/*
 * JAXB-bound element with one FlightType attribute typed by the FlightTypePrefFlightType enum.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightTypePref", propOrder = {})
public class FlightTypePref {

    // The attribute text is mapped through the enum's XmlEnumValue strings, "Nonstop" or
    // "Connection".
    @XmlAttribute(name = "FlightType")
    protected FlightTypePrefFlightType flightType;

    public FlightTypePrefFlightType getFlightType() {
        return flightType;
    }

    public void setFlightType(FlightTypePrefFlightType value) {
        this.flightType = value;
    }

}

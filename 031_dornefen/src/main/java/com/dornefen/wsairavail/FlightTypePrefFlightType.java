/*
 * Enumerates the two flight type values that the FlightType attribute may take, each tied to its
 * XML spelling by XmlEnumValue.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FlightTypePrefFlightType")
@XmlEnum
public enum FlightTypePrefFlightType {

    @XmlEnumValue("Nonstop")
    NONSTOP("Nonstop"),
    @XmlEnumValue("Connection")
    CONNECTION("Connection");
    private final String value;

    FlightTypePrefFlightType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search with an exact, case-sensitive match: "Nonstop" gives NONSTOP, while "nonstop"
     * or null finds nothing and throws IllegalArgumentException.
     */
    public static FlightTypePrefFlightType fromValue(String v) {
        for (FlightTypePrefFlightType c: FlightTypePrefFlightType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

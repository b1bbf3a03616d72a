/*
 * Maps the six vehicle-location tokens of the XML schema to enum constants for JAXB; each constant
 * keeps its exact token, which value() returns and fromValue matches back to a constant.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeVehicleLocation")
@XmlEnum
public enum TypeVehicleLocation {

    @XmlEnumValue("Terminal")
    TERMINAL("Terminal"),
    @XmlEnumValue("ShuttleOnAirport")
    SHUTTLE_ON_AIRPORT("ShuttleOnAirport"),
    @XmlEnumValue("ShuttleOffAirport")
    SHUTTLE_OFF_AIRPORT("ShuttleOffAirport"),
    @XmlEnumValue("RailStation")
    RAIL_STATION("RailStation"),
    @XmlEnumValue("Hotel")
    HOTEL("Hotel"),
    @XmlEnumValue("City")
    CITY("City");

    private final String value;

    TypeVehicleLocation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeVehicleLocation fromValue(String v) {
        for (TypeVehicleLocation c: TypeVehicleLocation.values()) {
            // Exact, case-sensitive match: "Hotel" gives HOTEL, but "hotel" matches nothing, and
            // null matches nothing too, so both reach the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

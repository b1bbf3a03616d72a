/*
 * Lists the fare-indicator values the schema allows; each constant holds the exact XML text it
 * maps to.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeFaresIndicator")
@XmlEnum
public enum TypeFaresIndicator {

    @XmlEnumValue("PublicFaresOnly")
    PUBLIC_FARES_ONLY("PublicFaresOnly"),
    @XmlEnumValue("PrivateFaresOnly")
    PRIVATE_FARES_ONLY("PrivateFaresOnly"),
    @XmlEnumValue("AgencyPrivateFaresOnly")
    AGENCY_PRIVATE_FARES_ONLY("AgencyPrivateFaresOnly"),
    @XmlEnumValue("AirlinePrivateFaresOnly")
    AIRLINE_PRIVATE_FARES_ONLY("AirlinePrivateFaresOnly"),
    @XmlEnumValue("PublicAndPrivateFares")
    PUBLIC_AND_PRIVATE_FARES("PublicAndPrivateFares");

    /**
     * value() writes this text and fromValue matches against it, so it must equal the XmlEnumValue
     * text.
     */
    private final String value;

    TypeFaresIndicator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches against each constant's text, case-sensitively. For example, "PrivateFaresOnly"
     * gives PRIVATE_FARES_ONLY, while "privatefaresonly" or null throws IllegalArgumentException
     * carrying the input.
     */
    public static TypeFaresIndicator fromValue(String v) {
        for (TypeFaresIndicator c: TypeFaresIndicator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

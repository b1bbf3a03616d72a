/*
 * Lists the four pricing methods the schema accepts and pairs each constant with its XML text.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typePricingMethod")
@XmlEnum
public enum TypePricingMethod {

    @XmlEnumValue("Guaranteed")
    GUARANTEED("Guaranteed"),
    @XmlEnumValue("GuaranteedUsingAirlinePrivateFare")
    GUARANTEED_USING_AIRLINE_PRIVATE_FARE("GuaranteedUsingAirlinePrivateFare"),
    @XmlEnumValue("GuaranteedUsingAgencyPrivateFare")
    GUARANTEED_USING_AGENCY_PRIVATE_FARE("GuaranteedUsingAgencyPrivateFare"),
    @XmlEnumValue("Auto")
    AUTO("Auto");

    /**
     * Kept identical to each XmlEnumValue so that fromValue and value() round-trip.
     */
    private final String value;

    TypePricingMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose text equals v exactly.
     * So "Auto" yields AUTO, but "AUTO" or null throws IllegalArgumentException.
     */
    public static TypePricingMethod fromValue(String v) {
        for (TypePricingMethod c: TypePricingMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

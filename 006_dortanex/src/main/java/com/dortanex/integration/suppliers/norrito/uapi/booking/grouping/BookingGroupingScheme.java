/*
 * Maps the three XML string forms of the booking grouping scheme to enum constants for JAXB
 * binding; value() gives the string written to XML and fromValue() looks a string back up to its
 * constant.
 */
package com.dortanex.integration.suppliers.norrito.uapi.booking.grouping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Defines the booking grouping schemes
 *
 */
@XmlType(name = "BookingGroupingScheme", namespace = "http://dortanex.com/integration/suppliers/norrito/uapi/booking/grouping")
@XmlEnum
public enum BookingGroupingScheme {

    @XmlEnumValue("SameFareSamePnr")
    SAME_FARE_SAME_PNR("SameFareSamePnr"),

    @XmlEnumValue("DifferentFareSamePnr")
    DIFFERENT_FARE_SAME_PNR("DifferentFareSamePnr"),

    @XmlEnumValue("DifferentPnr")
    DIFFERENT_PNR("DifferentPnr");
    private final String value;

    BookingGroupingScheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static BookingGroupingScheme fromValue(String v) {
        for (BookingGroupingScheme c : BookingGroupingScheme.values()) {
            // Matching is exact and case-sensitive, and a null v matches no constant.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown or null string; the exception message is the rejected string
        // itself.
        throw new IllegalArgumentException(v);
    }

}

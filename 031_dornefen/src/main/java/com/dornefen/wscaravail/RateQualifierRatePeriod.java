/*
 * Restricts RatePeriod to three values, each constant keeping the exact text used in XML.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RateQualifierRatePeriod")
@XmlEnum
public enum RateQualifierRatePeriod {

    @XmlEnumValue("Daily")
    DAILY("Daily"),
    @XmlEnumValue("Weekly")
    WEEKLY("Weekly"),
    @XmlEnumValue("Total")
    TOTAL("Total");
    private final String value;

    RateQualifierRatePeriod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and compares the text exactly, case included: "Weekly" gives WEEKLY,
     * while "weekly" or null throws IllegalArgumentException carrying the input.
     */
    public static RateQualifierRatePeriod fromValue(String v) {
        for (RateQualifierRatePeriod c: RateQualifierRatePeriod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Enumerates the two Status values, each constant carrying the exact text written to XML.
 * fromValue maps text back to a constant by a linear scan over values().
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RestrictionStatusStatus")
@XmlEnum
public enum RestrictionStatusStatus {

    @XmlEnumValue("Open")
    OPEN("Open"),
    @XmlEnumValue("Close")
    CLOSE("Close");
    private final String value;

    RestrictionStatusStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "open" or null fails every equals and throws
     * IllegalArgumentException with the input as its message.
     */
    public static RestrictionStatusStatus fromValue(String v) {
        for (RestrictionStatusStatus c: RestrictionStatusStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

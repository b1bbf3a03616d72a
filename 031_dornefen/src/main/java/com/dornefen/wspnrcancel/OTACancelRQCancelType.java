/*
 * Enumerates the single allowed CancelType value, Commit, and fromValue maps text back to it.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OTACancelRQCancelType")
@XmlEnum
public enum OTACancelRQCancelType {

    @XmlEnumValue("Commit")
    COMMIT("Commit");
    private final String value;

    OTACancelRQCancelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. Any other text, including null, throws
     * IllegalArgumentException carrying that text.
     */
    public static OTACancelRQCancelType fromValue(String v) {
        for (OTACancelRQCancelType c: OTACancelRQCancelType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Status values for VehAvailCore, holding just Available with its exact XML text.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehAvailCoreStatus")
@XmlEnum
public enum VehAvailCoreStatus {

    @XmlEnumValue("Available")
    AVAILABLE("Available");
    private final String value;

    VehAvailCoreStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "Available" returns AVAILABLE, while any other text,
     * "available" or null included, throws IllegalArgumentException.
     */
    public static VehAvailCoreStatus fromValue(String v) {
        for (VehAvailCoreStatus c: VehAvailCoreStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

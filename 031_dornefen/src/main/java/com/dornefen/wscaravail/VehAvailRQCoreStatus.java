/*
 * Status values for the request core; Available is the only constant.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehAvailRQCoreStatus")
@XmlEnum
public enum VehAvailRQCoreStatus {

    @XmlEnumValue("Available")
    AVAILABLE("Available");
    private final String value;

    VehAvailRQCoreStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive lookup: "Available" yields AVAILABLE, and anything else, null
     * included, raises IllegalArgumentException with the input as its message.
     */
    public static VehAvailRQCoreStatus fromValue(String v) {
        for (VehAvailRQCoreStatus c: VehAvailRQCoreStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

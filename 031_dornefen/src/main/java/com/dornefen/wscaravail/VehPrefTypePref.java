/*
 * Allowed TypePref values: the single constant ONLY, written as "Only".
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehPrefTypePref")
@XmlEnum
public enum VehPrefTypePref {

    @XmlEnumValue("Only")
    ONLY("Only");
    private final String value;

    VehPrefTypePref(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive check against the one constant: "Only" returns ONLY, and anything else, null
     * included, throws IllegalArgumentException.
     */
    public static VehPrefTypePref fromValue(String v) {
        for (VehPrefTypePref c: VehPrefTypePref.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

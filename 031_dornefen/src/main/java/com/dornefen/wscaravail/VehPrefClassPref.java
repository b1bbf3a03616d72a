/*
 * Allowed ClassPref values: the single constant ONLY, written as "Only".
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehPrefClassPref")
@XmlEnum
public enum VehPrefClassPref {

    @XmlEnumValue("Only")
    ONLY("Only");
    private final String value;

    VehPrefClassPref(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive check against the one constant: "Only" returns ONLY, and anything else, null
     * included, throws IllegalArgumentException.
     */
    public static VehPrefClassPref fromValue(String v) {
        for (VehPrefClassPref c: VehPrefClassPref.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Allowed TransmissionPref values: the single constant ONLY, written in XML as "Only".
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehPrefTransmissionPref")
@XmlEnum
public enum VehPrefTransmissionPref {

    @XmlEnumValue("Only")
    ONLY("Only");
    private final String value;

    VehPrefTransmissionPref(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive check against the one constant: "Only" returns ONLY, while "ONLY", other text
     * or null throws IllegalArgumentException.
     */
    public static VehPrefTransmissionPref fromValue(String v) {
        for (VehPrefTransmissionPref c: VehPrefTransmissionPref.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Allowed AirConditionPref values, Only and Preferred, each keeping its exact XML text.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehPrefAirConditionPref")
@XmlEnum
public enum VehPrefAirConditionPref {

    @XmlEnumValue("Only")
    ONLY("Only"),
    @XmlEnumValue("Preferred")
    PREFERRED("Preferred");
    private final String value;

    VehPrefAirConditionPref(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the exact text: "Preferred" gives PREFERRED, while "preferred" or null throws
     * IllegalArgumentException naming the input.
     */
    public static VehPrefAirConditionPref fromValue(String v) {
        for (VehPrefAirConditionPref c: VehPrefAirConditionPref.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

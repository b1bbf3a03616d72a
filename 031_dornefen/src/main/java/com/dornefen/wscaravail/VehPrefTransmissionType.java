/*
 * Allowed TransmissionType values, Automatic and Manual, each keeping its exact XML text.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehPrefTransmissionType")
@XmlEnum
public enum VehPrefTransmissionType {

    @XmlEnumValue("Automatic")
    AUTOMATIC("Automatic"),
    @XmlEnumValue("Manual")
    MANUAL("Manual");
    private final String value;

    VehPrefTransmissionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans both constants with exact matching: "Manual" gives MANUAL, while "manual" or null
     * throws IllegalArgumentException carrying the input.
     */
    public static VehPrefTransmissionType fromValue(String v) {
        for (VehPrefTransmissionType c: VehPrefTransmissionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Lists the one allowed PreferLevel string, Preferred, and maps that XML text to a constant and
 * back.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AmenityPreferLevel")
@XmlEnum
public enum AmenityPreferLevel {

    @XmlEnumValue("Preferred")
    PREFERRED("Preferred");
    private final String value;

    AmenityPreferLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "preferred" or null throws
     * IllegalArgumentException rather than returning null.
     */
    public static AmenityPreferLevel fromValue(String v) {
        for (AmenityPreferLevel c: AmenityPreferLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

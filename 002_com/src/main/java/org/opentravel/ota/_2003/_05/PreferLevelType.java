/*
 * Maps the PreferLevelType XML enumeration to a Java enum whose single constant PREFERRED stands
 * for the text Preferred.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PreferLevelType")
@XmlEnum
public enum PreferLevelType {
    @XmlEnumValue("Preferred")
    PREFERRED("Preferred");

    private final String value;

    PreferLevelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: fromValue("Preferred") returns PREFERRED, while
     * "preferred" or null throws IllegalArgumentException.
     */
    public static PreferLevelType fromValue(String v) {
        for (PreferLevelType c : PreferLevelType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Enumerates the three cabin values that the Cabin attribute may take, each tied to its XML
 * spelling by XmlEnumValue.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CabinPrefCabin")
@XmlEnum
public enum CabinPrefCabin {

    @XmlEnumValue("First")
    FIRST("First"),
    @XmlEnumValue("Business")
    BUSINESS("Business"),
    @XmlEnumValue("Economy")
    ECONOMY("Economy");
    private final String value;

    CabinPrefCabin(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search with an exact, case-sensitive match: "Economy" gives ECONOMY, while "economy"
     * or null finds nothing and throws IllegalArgumentException.
     */
    public static CabinPrefCabin fromValue(String v) {
        for (CabinPrefCabin c: CabinPrefCabin.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

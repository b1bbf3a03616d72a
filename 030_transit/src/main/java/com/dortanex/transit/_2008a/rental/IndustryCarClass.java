package com.dortanex.transit._2008a.rental;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The industry (size) class of a car. The values are the ones the suppliers' vehicle size
 * mappings name.
 */
@XmlType(name = "IndustryCarClass")
@XmlEnum
public enum IndustryCarClass {

    @XmlEnumValue("Mini")
    MINI("Mini"),
    @XmlEnumValue("Economy")
    ECONOMY("Economy"),
    @XmlEnumValue("Compact")
    COMPACT("Compact"),
    @XmlEnumValue("Intermediate")
    INTERMEDIATE("Intermediate"),
    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("FullSize")
    FULL_SIZE("FullSize"),
    @XmlEnumValue("Premium")
    PREMIUM("Premium"),
    @XmlEnumValue("Luxury")
    LUXURY("Luxury"),
    @XmlEnumValue("Special")
    SPECIAL("Special");

    private final String value;

    IndustryCarClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * @throws IllegalArgumentException if no constant has the given value
     */
    public static IndustryCarClass fromValue(String v) {
        // The match is exact and case sensitive. "FullSize" gives FULL_SIZE, but "fullsize" or
        // null throws IllegalArgumentException.
        for (IndustryCarClass c : IndustryCarClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Enum for the XML type typeVehicleClass, with eighteen constants: nine base classes and eight
 * Elite variants plus Oversize. Each constant keeps its XML string, such as MINI_ELITE for
 * MiniElite, and value() returns that string for marshalling.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeVehicleClass")
@XmlEnum
public enum TypeVehicleClass {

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
    @XmlEnumValue("Fullsize")
    FULLSIZE("Fullsize"),
    @XmlEnumValue("Luxury")
    LUXURY("Luxury"),
    @XmlEnumValue("Premium")
    PREMIUM("Premium"),
    @XmlEnumValue("Special")
    SPECIAL("Special"),
    @XmlEnumValue("MiniElite")
    MINI_ELITE("MiniElite"),
    @XmlEnumValue("EconomyElite")
    ECONOMY_ELITE("EconomyElite"),
    @XmlEnumValue("CompactElite")
    COMPACT_ELITE("CompactElite"),
    @XmlEnumValue("IntermediateElite")
    INTERMEDIATE_ELITE("IntermediateElite"),
    @XmlEnumValue("StandardElite")
    STANDARD_ELITE("StandardElite"),
    @XmlEnumValue("FullsizeElite")
    FULLSIZE_ELITE("FullsizeElite"),
    @XmlEnumValue("PremiumElite")
    PREMIUM_ELITE("PremiumElite"),
    @XmlEnumValue("LuxuryElite")
    LUXURY_ELITE("LuxuryElite"),
    @XmlEnumValue("Oversize")
    OVERSIZE("Oversize");

    private final String value;

    TypeVehicleClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive linear search. fromValue("Standard") returns STANDARD, the fifth
     * constant, not STANDARD_ELITE, because equals compares the whole string. "standard" or null
     * finds no match and throws IllegalArgumentException carrying the input as its message.
     */
    public static TypeVehicleClass fromValue(String v) {
        for (TypeVehicleClass c: TypeVehicleClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

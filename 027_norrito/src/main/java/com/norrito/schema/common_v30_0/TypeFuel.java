/*
 * Enum for the XML type typeFuel, with eight constants. The Java names are upper snake case while
 * the XML strings are camel case, so MULTI_FUEL reads and writes as MultiFuel.
 * valueOf("MultiFuel") would throw; use fromValue and value() to convert.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeFuel")
@XmlEnum
public enum TypeFuel {

    @XmlEnumValue("Petrol")
    PETROL("Petrol"),
    @XmlEnumValue("Diesel")
    DIESEL("Diesel"),
    @XmlEnumValue("Hybrid")
    HYBRID("Hybrid"),
    @XmlEnumValue("Electric")
    ELECTRIC("Electric"),
    @XmlEnumValue("LPG")
    LPG("LPG"),
    @XmlEnumValue("Hydrogen")
    HYDROGEN("Hydrogen"),
    @XmlEnumValue("MultiFuel")
    MULTI_FUEL("MultiFuel"),
    @XmlEnumValue("Ethanol")
    ETHANOL("Ethanol");

    private final String value;

    TypeFuel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with an exact, case-sensitive match. fromValue("Diesel") returns DIESEL on the
     * second check, and any unlisted string throws IllegalArgumentException carrying that string
     * as its message.
     */
    public static TypeFuel fromValue(String v) {
        for (TypeFuel c: TypeFuel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

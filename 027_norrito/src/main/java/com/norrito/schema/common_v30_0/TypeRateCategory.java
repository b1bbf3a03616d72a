/*
 * Enum bound to the XML type typeRateCategory, with eight constants. Each constant stores its
 * capitalised XML string, which value() returns for marshalling.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeRateCategory")
@XmlEnum
public enum TypeRateCategory {

    @XmlEnumValue("Association")
    ASSOCIATION("Association"),
    @XmlEnumValue("Business")
    BUSINESS("Business"),
    @XmlEnumValue("Corporate")
    CORPORATE("Corporate"),
    @XmlEnumValue("Government")
    GOVERNMENT("Government"),
    @XmlEnumValue("Industry")
    INDUSTRY("Industry"),
    @XmlEnumValue("Package")
    PACKAGE("Package"),
    @XmlEnumValue("Promotional")
    PROMOTIONAL("Promotional"),
    @XmlEnumValue("Standard")
    STANDARD("Standard");

    private final String value;

    TypeRateCategory(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Tests each constant in declaration order. fromValue("Standard") checks all eight and matches
     * the last one, and a string outside the list throws IllegalArgumentException with that string
     * as its message.
     */
    public static TypeRateCategory fromValue(String v) {
        for (TypeRateCategory c: TypeRateCategory.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

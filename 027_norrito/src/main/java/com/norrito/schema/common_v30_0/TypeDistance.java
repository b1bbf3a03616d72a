/*
 * Two-constant enum bound to the XML type typeDistance; each constant keeps its XML string.
 * fromValue scans values() and compares exactly, so "MI" matches while "mi" throws
 * IllegalArgumentException.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeDistance")
@XmlEnum
public enum TypeDistance {

    @XmlEnumValue("MI")
    MI("MI"),
    @XmlEnumValue("KM")
    KM("KM");

    private final String value;

    TypeDistance(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeDistance fromValue(String v) {
        for (TypeDistance c: TypeDistance.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

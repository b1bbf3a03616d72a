/*
 * Two-constant enum for the XML type typeRateGuarantee. Because the XML strings are camel case,
 * RATE_QUOTED reads and writes as RateQuoted. fromValue throws IllegalArgumentException on any
 * other string, including null.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeRateGuarantee")
@XmlEnum
public enum TypeRateGuarantee {

    @XmlEnumValue("RateGuaranteed")
    RATE_GUARANTEED("RateGuaranteed"),
    @XmlEnumValue("RateQuoted")
    RATE_QUOTED("RateQuoted");

    private final String value;

    TypeRateGuarantee(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeRateGuarantee fromValue(String v) {
        for (TypeRateGuarantee c: TypeRateGuarantee.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

/*
 * Single-letter enum for the XML type typeElementStatus, whose constant names and XML strings are
 * identical. GeneralRemark, Guarantee and LoyaltyCard use it for their ElStat attribute.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeElementStatus")
@XmlEnum
public enum TypeElementStatus {

    @XmlEnumValue("A")
    A("A"),
    @XmlEnumValue("M")
    M("M"),
    @XmlEnumValue("C")
    C("C");

    private final String value;

    TypeElementStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs an exact one-letter uppercase match. Lowercase or null input throws
     * IllegalArgumentException, with a null message when the input is null.
     */
    public static TypeElementStatus fromValue(String v) {
        for (TypeElementStatus c: TypeElementStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

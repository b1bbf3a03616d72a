package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a rate is the company's own negotiated (private) rate or a published one.
 */
@XmlType(name = "RateType")
@XmlEnum
public enum RateType {

    PRIVATE,
    PUBLISHED;

    /**
     * The wire value is the constant name, for example "PRIVATE".
     */
    public String value() {
        return name();
    }

    /**
     * The rate type of a value in any case, as suppliers name their pricing sources ("Private").
     *
     * @throws IllegalArgumentException if no constant has the given value
     */
    public static RateType fromValue(String v) {
        for (RateType c : RateType.values()) {
            // "Private" and "private" both give PRIVATE. A null argument matches nothing and ends
            // in the exception.
            if (c.name().equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Enum whose XML values are the constant names themselves.
 */
package com.dortanex.transit._2008a.rental;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The transmission of a car.
 */
@XmlType(name = "Transmission")
@XmlEnum
public enum Transmission {

    AUTOMATIC,
    MANUAL;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is case-sensitive and an unknown string throws
     * IllegalArgumentException.
     */
    public static Transmission fromValue(String v) {
        return valueOf(v);
    }

}

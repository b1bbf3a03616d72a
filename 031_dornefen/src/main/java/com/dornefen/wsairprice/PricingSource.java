/*
 * Two-value enum of pricing sources, Published and Private, each mapped by its exact XML text.
 * PriceRequestInformation binds to the three-value variant instead.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PricingSource")
@XmlEnum
public enum PricingSource {

    @XmlEnumValue("Published")
    PUBLISHED("Published"),
    @XmlEnumValue("Private")
    PRIVATE("Private");
    private final String value;

    PricingSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact text only. "Both" is not a constant here, so it throws
     * IllegalArgumentException, as does null.
     */
    public static PricingSource fromValue(String v) {
        for (PricingSource c: PricingSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

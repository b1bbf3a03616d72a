/*
 * Lists the three pricing-source texts allowed in the PricingSource attribute of
 * PriceRequestInformation, pairing each constant with its exact XML spelling.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PriceRequestInformationPricingSource")
@XmlEnum
public enum PriceRequestInformationPricingSource {

    @XmlEnumValue("Published")
    PUBLISHED("Published"),
    @XmlEnumValue("Private")
    PRIVATE("Private"),
    @XmlEnumValue("Both")
    BOTH("Both");
    private final String value;

    PriceRequestInformationPricingSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose text equals v exactly.
     * So fromValue("Both") gives BOTH, while "both" or null ends in IllegalArgumentException.
     */
    public static PriceRequestInformationPricingSource fromValue(String v) {
        for (PriceRequestInformationPricingSource c: PriceRequestInformationPricingSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

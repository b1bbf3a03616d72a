/*
 * Enum bound to the XML type typeRateTimePeriod, with six constants. Each one stores its
 * capitalised XML string.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeRateTimePeriod")
@XmlEnum
public enum TypeRateTimePeriod {

    @XmlEnumValue("Daily")
    DAILY("Daily"),
    @XmlEnumValue("Weekly")
    WEEKLY("Weekly"),
    @XmlEnumValue("Monthly")
    MONTHLY("Monthly"),
    @XmlEnumValue("Hourly")
    HOURLY("Hourly"),
    @XmlEnumValue("Weekend")
    WEEKEND("Weekend"),
    @XmlEnumValue("Other")
    OTHER("Other");

    private final String value;

    TypeRateTimePeriod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unlisted string such as "Yearly" is not mapped to OTHER here; the loop finds no match and
     * throws IllegalArgumentException.
     */
    public static TypeRateTimePeriod fromValue(String v) {
        for (TypeRateTimePeriod c: TypeRateTimePeriod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The industry (cabin) class of a seat. The values are the ones the suppliers' seat class
 * mappings name.
 */
@XmlType(name = "IndustrySeatClass")
@XmlEnum
public enum IndustrySeatClass {

    /**
     * The XML form is the capitalised word, not the constant name.
     */
    @XmlEnumValue("First")
    FIRST("First"),
    @XmlEnumValue("Business")
    BUSINESS("Business"),
    @XmlEnumValue("Economy")
    ECONOMY("Economy");

    private final String value;

    IndustrySeatClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * @throws IllegalArgumentException if no constant has the given value
     */
    public static IndustrySeatClass fromValue(String v) {
        // Matches the XML value case-sensitively, e.g. "Business". A null or unknown value matches
        // nothing and throws.
        for (IndustrySeatClass c : IndustrySeatClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Enum of the two Gender attribute values, mapping MALE and FEMALE to the XML text Male and
 * Female.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TravelerGender")
@XmlEnum
public enum TravelerGender {

    @XmlEnumValue("Male")
    MALE("Male"),
    @XmlEnumValue("Female")
    FEMALE("Female");
    private final String value;

    TravelerGender(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "Female" gives FEMALE, while "female" or null throws
     * IllegalArgumentException.
     */
    public static TravelerGender fromValue(String v) {
        for (TravelerGender c: TravelerGender.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

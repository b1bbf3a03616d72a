/*
 * Gender constants whose XML form is the capitalised word given in XmlEnumValue, not the constant
 * name. value() returns that same string, which the constructor stores.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's gender.
 */
@XmlType(name = "Gender")
@XmlEnum
public enum Gender {

    @XmlEnumValue("Male")
    MALE("Male"),
    @XmlEnumValue("Female")
    FEMALE("Female");

    private final String value;

    Gender(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

}

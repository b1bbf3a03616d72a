package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The age group of a person.
 */
@XmlType(name = "AgeGroup")
@XmlEnum
public enum AgeGroup {

    /**
     * No XmlEnumValue, so the XML values are the constant names.
     */
    ADULT,
    CHILD,
    INFANT;

}

/*
 * A fixed set of name titles; JAXB writes each constant by its name, which value() also returns.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's title.
 */
@XmlType(name = "Title")
@XmlEnum
public enum Title {

    MR,
    MRS,
    MS,
    MISS,
    DR,
    PROF;

    public String value() {
        return name();
    }

}

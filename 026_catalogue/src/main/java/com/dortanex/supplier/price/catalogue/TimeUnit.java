package com.dortanex.supplier.price.catalogue;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The unit of time that a price by time is charged per.
 */
@XmlType(name = "TimeUnit")
@XmlEnum
public enum TimeUnit {

    /**
     * With no explicit enum values, the constant names are the XML values, so renaming one changes
     * what is read and written.
     */
    HOUR,
    DAY,
    WEEK,
    MONTH
}

package com.dortanex.transit._2008a.dining;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A meal that a service may include.
 */
@XmlType(name = "MealType")
@XmlEnum
public enum MealType {

    BREAKFAST,
    LUNCH,
    DINNER;

}

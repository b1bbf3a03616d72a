package com.dortanex.transit._2008a.dining;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A kind of meal.
 */
@XmlType(name = "MealType")
@XmlEnum
public enum MealType {

    BREAKFAST,
    DINNER;

}

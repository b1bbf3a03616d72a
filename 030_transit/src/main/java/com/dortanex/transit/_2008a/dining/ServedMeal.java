package com.dortanex.transit._2008a.dining;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A meal served as part of a service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServedMeal", propOrder = {})
public class ServedMeal {

}

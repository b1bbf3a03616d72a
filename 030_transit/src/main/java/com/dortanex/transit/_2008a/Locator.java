package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A way of locating a place (an address, a position).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locator", propOrder = {})
public abstract class Locator {

}

package com.dortanex.transit._2008a.location;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Nearness to a located place, as a search for services around it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProximityToLocator", propOrder = {})
public class ProximityToLocator {

}

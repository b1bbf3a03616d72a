package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Locates a place by its nearness to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProximityToLocator")
public class ProximityToLocator extends Locator {
}

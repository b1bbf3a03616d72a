/*
 * An abstract JAXB base with no properties of its own. XmlSeeAlso registers its three subclasses
 * so the JAXB context can bind them wherever a Locator is declared.
 */
package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.location.GPSLocator;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.location.ProximityToLocator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A way of finding places: near a location, within a region, ...
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locator", propOrder = {})
@XmlSeeAlso({
    // LocatorFilter picks these subtypes out of a location's locator list by class.
    ProximityToLocator.class,
    GPSLocator.class,
    NamedAddress.class
})
public abstract class Locator {

}

package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.location.ProximityToLocator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A way of locating a place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locator")
@XmlSeeAlso({
    ProximityToLocator.class
})
public abstract class Locator {


}

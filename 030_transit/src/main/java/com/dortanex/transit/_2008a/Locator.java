package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.location.NamedAddress;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A way of locating a place (an address, a position).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locator", propOrder = {})
@XmlSeeAlso({
    NamedAddress.class
})
public abstract class Locator {

}

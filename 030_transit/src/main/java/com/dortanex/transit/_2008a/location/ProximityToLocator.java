/*
 * A Locator that describes places near another Location by holding that Location; it stores no
 * distance of its own.
 */
package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The places near a location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProximityToLocator", propOrder = {
    "location"
})
public class ProximityToLocator extends Locator {

    // Any Location subtype, such as Airport, can be stored here.
    protected Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location value) {
        this.location = value;
    }

}

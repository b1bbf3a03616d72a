/*
 * Root body element of a findNearbyAirports call, carrying the Locator the search is given. JAXB
 * reads and writes the locator field directly, not through its accessors.
 */
package com.dortanex.location.airport.directory;

import com.dortanex.transit._2008a.Locator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindNearbyAirportsRequest")
@XmlRootElement(name = "findNearbyAirportsRequest")
public class FindNearbyAirportsRequest {

    protected Locator locator;

    public Locator getLocator() {
        return locator;
    }

    public void setLocator(Locator value) {
        this.locator = value;
    }
}

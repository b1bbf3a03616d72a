/*
 * Root body element answering findNearbyAirports, holding a list of AirportProximityResult
 * entries. Each entry marshals as a repeated result element.
 */
package com.dortanex.location.airport.directory;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindNearbyAirportsResponse")
@XmlRootElement(name = "findNearbyAirportsResponse")
public class FindNearbyAirportsResponse {

    protected List<AirportProximityResult> result;

    /**
     * There is no setter, so callers add entries to the returned list itself. The list is created
     * on first access, so an answer with no entries yields an empty list rather than null.
     */
    public List<AirportProximityResult> getResult() {
        if (result == null) {
            result = new ArrayList<AirportProximityResult>();
        }
        return this.result;
    }
}

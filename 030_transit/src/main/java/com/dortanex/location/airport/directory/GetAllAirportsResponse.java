package com.dortanex.location.airport.directory;

import com.dortanex.transit._2008a.flight.Airport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The airports the platform knows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllAirportsResponse", propOrder = {
    "airports"
})
@XmlRootElement(name = "getAllAirportsResponse")
public class GetAllAirportsResponse {

    // Marshalled as one repeated airports element per entry, in list order. There is no setter, so
    // callers fill the list through getAirports.
    protected List<Airport> airports;

    /**
     * The live list of airports: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Airport> getAirports() {
        if (airports == null) {
            airports = new ArrayList<Airport>();
        }
        return this.airports;
    }

}

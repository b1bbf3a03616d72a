/*
 * Lists the travel preferences of the availability request as three repeatable element groups:
 * vendor, flight type and cabin. Each getter creates its list on first call and returns that
 * instance, so callers fill the lists in place.
 */
package com.dornefen.wsairavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every VendorPref element is written before any FlightTypePref, and CabinPref comes last,
 * whatever order items were added in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelPreferences", propOrder = {"vendorPref", "flightTypePref", "cabinPref"})
public class TravelPreferences {

    @XmlElement(name = "VendorPref")
    protected List<VendorPref> vendorPref;
    @XmlElement(name = "FlightTypePref")
    protected List<FlightTypePref> flightTypePref;
    @XmlElement(name = "CabinPref")
    protected List<CabinPref> cabinPref;

    public List<VendorPref> getVendorPref() {
        if (vendorPref == null) {
            vendorPref = new ArrayList<VendorPref>();
        }
        return this.vendorPref;
    }

    public List<FlightTypePref> getFlightTypePref() {
        if (flightTypePref == null) {
            flightTypePref = new ArrayList<FlightTypePref>();
        }
        return this.flightTypePref;
    }

    public List<CabinPref> getCabinPref() {
        if (cabinPref == null) {
            cabinPref = new ArrayList<CabinPref>();
        }
        return this.cabinPref;
    }

}

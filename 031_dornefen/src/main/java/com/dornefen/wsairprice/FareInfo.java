/*
 * Describes the fare of one leg as three child elements, written in this order: departure airport,
 * arrival airport and a fare reference string.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareInfo", propOrder = {"departureAirport", "arrivalAirport", "fareReference"})
public class FareInfo {

    // Each airport is its own object with text and code attributes, so a leg's code is read
    // through getDepartureAirport().getLocationCode(). That call needs a null check when the
    // element was absent.
    @XmlElement(name = "DepartureAirport")
    protected DepartureAirport departureAirport;
    @XmlElement(name = "ArrivalAirport")
    protected ArrivalAirport arrivalAirport;
    @XmlElement(name = "FareReference")
    protected String fareReference;

    public DepartureAirport getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(DepartureAirport value) {
        this.departureAirport = value;
    }

    public ArrivalAirport getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(ArrivalAirport value) {
        this.arrivalAirport = value;
    }

    public String getFareReference() {
        return fareReference;
    }

    public void setFareReference(String value) {
        this.fareReference = value;
    }

}

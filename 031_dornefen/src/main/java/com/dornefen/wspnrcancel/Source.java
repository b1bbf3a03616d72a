/*
 * Point-of-sale source for the cancel request: one RequestorID child element and six optional
 * string attributes. Unlike the availability package's Source, it has no BookingChannel element,
 * so the two classes are not interchangeable even though both map an element named Source.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Source", propOrder = {"requestorID"})
public class Source {

    @XmlElement(name = "RequestorID")
    protected RequestorID requestorID;
    // Every attribute defaults to null and is then left out of the element.
    @XmlAttribute(name = "AgentSine")
    protected String agentSine;
    @XmlAttribute(name = "PseudoCityCode")
    protected String pseudoCityCode;
    // The field is isoCountry while the XML name is ISOCountry, and only the annotation decides
    // the written name.
    @XmlAttribute(name = "ISOCountry")
    protected String isoCountry;
    @XmlAttribute(name = "ISOCurrency")
    protected String isoCurrency;
    @XmlAttribute(name = "AirlineVendorID")
    protected String airlineVendorID;
    @XmlAttribute(name = "AirportCode")
    protected String airportCode;

    // Returns null when no RequestorID was set.
    public RequestorID getRequestorID() {
        return requestorID;
    }

    public void setRequestorID(RequestorID value) {
        this.requestorID = value;
    }

    public String getAgentSine() {
        return agentSine;
    }

    public void setAgentSine(String value) {
        this.agentSine = value;
    }

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    public void setPseudoCityCode(String value) {
        this.pseudoCityCode = value;
    }

    public String getISOCountry() {
        return isoCountry;
    }

    public void setISOCountry(String value) {
        this.isoCountry = value;
    }

    public String getISOCurrency() {
        return isoCurrency;
    }

    public void setISOCurrency(String value) {
        this.isoCurrency = value;
    }

    public String getAirlineVendorID() {
        return airlineVendorID;
    }

    public void setAirlineVendorID(String value) {
        this.airlineVendorID = value;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String value) {
        this.airportCode = value;
    }

}

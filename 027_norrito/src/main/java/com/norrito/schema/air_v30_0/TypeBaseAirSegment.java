/*
 * Defines the named schema type typeBaseAirSegment as a flat set of XML attributes for one air
 * segment, with a getter and a setter for each. Unlike the element classes around it, it has no
 * root-element annotation. It therefore cannot be marshalled on its own without being wrapped in a
 * JAXBElement. Every value lives in a field that JAXB accesses directly, and each one is null when
 * its attribute is absent.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.TypeElementStatus;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeBaseAirSegment")
public class TypeBaseAirSegment {

    @XmlAttribute(name = "Key")
    protected String key;

    /**
     * Boxed so that a missing Group attribute stays null instead of becoming 0. Unboxing a null
     * returned by getGroup throws NullPointerException.
     */
    @XmlAttribute(name = "Group")
    protected Integer group;

    @XmlAttribute(name = "Carrier")
    protected String carrier;

    @XmlAttribute(name = "FlightNumber")
    protected String flightNumber;

    @XmlAttribute(name = "Origin")
    protected String origin;

    @XmlAttribute(name = "Destination")
    protected String destination;

    /**
     * Departure and arrival times are kept as raw attribute text. Nothing here parses them or
     * checks that arrival comes after departure.
     */
    @XmlAttribute(name = "DepartureTime")
    protected String departureTime;

    @XmlAttribute(name = "ArrivalTime")
    protected String arrivalTime;

    @XmlAttribute(name = "ClassOfService")
    protected String classOfService;

    @XmlAttribute(name = "CabinClass")
    protected String cabinClass;

    @XmlAttribute(name = "Status")
    protected String status;

    /**
     * A boxed Boolean, so null means the attribute was absent, which is not the same as false.
     * Check for null before using it in a condition.
     */
    @XmlAttribute(name = "ChangeOfPlane")
    protected Boolean changeOfPlane;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "SupplierCode")
    protected String supplierCode;

    /**
     * Typed as an enum, so TypeElementStatus's own XML mapping converts the attribute text instead
     * of keeping it as a string.
     */
    @XmlAttribute(name = "ElStat")
    protected TypeElementStatus elStat;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer value) {
        this.group = value;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String value) {
        this.carrier = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        this.flightNumber = value;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        this.origin = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String value) {
        this.departureTime = value;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String value) {
        this.arrivalTime = value;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        this.classOfService = value;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String value) {
        this.cabinClass = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Uses the "is" prefix although it returns the wrapper type, and it passes null through
     * unchanged.
     */
    public Boolean isChangeOfPlane() {
        return changeOfPlane;
    }

    public void setChangeOfPlane(Boolean value) {
        this.changeOfPlane = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public TypeElementStatus getElStat() {
        return elStat;
    }

    public void setElStat(TypeElementStatus value) {
        this.elStat = value;
    }
}

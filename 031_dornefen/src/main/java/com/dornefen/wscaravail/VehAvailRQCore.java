/*
 * Core of an availability request: rental places and times, vendor preferences, vehicle
 * preferences and a rate qualifier, in that element order, plus a Status attribute.
 * ArrayOfVendorPref and ArrayOfVehPref are container types set whole through their setters. Each
 * field is optional and is dropped from output when null.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvailRQCore", propOrder = {"vehRentalCore", "vendorPrefs", "vehPrefs", "rateQualifier"})
public class VehAvailRQCore {

    @XmlElement(name = "VehRentalCore")
    protected VehRentalCore vehRentalCore;
    // Unlike the lazily built lists in other types, these containers are plain fields, so their
    // getters can return null.
    @XmlElement(name = "VendorPrefs")
    protected ArrayOfVendorPref vendorPrefs;
    @XmlElement(name = "VehPrefs")
    protected ArrayOfVehPref vehPrefs;
    @XmlElement(name = "RateQualifier")
    protected RateQualifier rateQualifier;
    // This enum is distinct from VehAvailCoreStatus even though both hold only Available, so a
    // request status cannot be assigned to a response field.
    @XmlAttribute(name = "Status")
    protected VehAvailRQCoreStatus status;

    public VehRentalCore getVehRentalCore() {
        return vehRentalCore;
    }

    public void setVehRentalCore(VehRentalCore value) {
        this.vehRentalCore = value;
    }

    public ArrayOfVendorPref getVendorPrefs() {
        return vendorPrefs;
    }

    public void setVendorPrefs(ArrayOfVendorPref value) {
        this.vendorPrefs = value;
    }

    public ArrayOfVehPref getVehPrefs() {
        return vehPrefs;
    }

    public void setVehPrefs(ArrayOfVehPref value) {
        this.vehPrefs = value;
    }

    public RateQualifier getRateQualifier() {
        return rateQualifier;
    }

    public void setRateQualifier(RateQualifier value) {
        this.rateQualifier = value;
    }

    public VehAvailRQCoreStatus getStatus() {
        return status;
    }

    public void setStatus(VehAvailRQCoreStatus value) {
        this.status = value;
    }

}

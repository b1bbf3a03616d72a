/*
 * JAXB binding for the core of a vehicle reservation request. Rental times and places, vendor and
 * vehicle preferences and a rate qualifier are child elements in propOrder order, and a Status
 * attribute sits alongside them.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence VehRentalCore, VendorPref, VehPref, RateQualifier. A new
 * element field must be listed here, or JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehResRQCore", propOrder = {"vehRentalCore", "vendorPref", "vehPref", "rateQualifier"})
public class VehResRQCore {

    @XmlElement(name = "VehRentalCore")
    protected VehRentalCore vehRentalCore;
    @XmlElement(name = "VendorPref")
    protected VendorPref vendorPref;
    @XmlElement(name = "VehPref")
    protected VehPref vehPref;
    @XmlElement(name = "RateQualifier")
    protected RateQualifier rateQualifier;
    // Status takes only the constants of VehResRQCoreStatus, so the attribute is either Available
    // or absent.
    @XmlAttribute(name = "Status")
    protected VehResRQCoreStatus status;

    public VehRentalCore getVehRentalCore() {
        return vehRentalCore;
    }

    public void setVehRentalCore(VehRentalCore value) {
        this.vehRentalCore = value;
    }

    public VendorPref getVendorPref() {
        return vendorPref;
    }

    public void setVendorPref(VendorPref value) {
        this.vendorPref = value;
    }

    public VehPref getVehPref() {
        return vehPref;
    }

    public void setVehPref(VehPref value) {
        this.vehPref = value;
    }

    public RateQualifier getRateQualifier() {
        return rateQualifier;
    }

    public void setRateQualifier(RateQualifier value) {
        this.rateQualifier = value;
    }

    public VehResRQCoreStatus getStatus() {
        return status;
    }

    public void setStatus(VehResRQCoreStatus value) {
        this.status = value;
    }

}

/*
 * Core of a response: the rental core with places and times, followed by VehVendorAvails, both
 * optional and written in that order. It reuses the request's VehRentalCore type, so both sides
 * share its fields and its date handling.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvailRSCore", propOrder = {"vehRentalCore", "vehVendorAvails"})
public class VehAvailRSCore {

    @XmlElement(name = "VehRentalCore")
    protected VehRentalCore vehRentalCore;
    @XmlElement(name = "VehVendorAvails")
    protected VehVendorAvails vehVendorAvails;

    public VehRentalCore getVehRentalCore() {
        return vehRentalCore;
    }

    public void setVehRentalCore(VehRentalCore value) {
        this.vehRentalCore = value;
    }

    public VehVendorAvails getVehVendorAvails() {
        return vehVendorAvails;
    }

    public void setVehVendorAvails(VehVendorAvails value) {
        this.vehVendorAvails = value;
    }

}

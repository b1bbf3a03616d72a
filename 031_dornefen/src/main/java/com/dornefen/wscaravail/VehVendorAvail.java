/*
 * Pairs one Vendor with its VehAvails block. JAXB writes Vendor before VehAvails, as propOrder
 * fixes. Either may be null, and a null member's element is then omitted.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehVendorAvail", propOrder = {"vendor", "vehAvails"})
public class VehVendorAvail {

    // propOrder names this field, so renaming it without updating propOrder makes JAXB context
    // creation fail.
    @XmlElement(name = "Vendor")
    protected Vendor vendor;
    @XmlElement(name = "VehAvails")
    protected VehAvails vehAvails;

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor value) {
        this.vendor = value;
    }

    public VehAvails getVehAvails() {
        return vehAvails;
    }

    public void setVehAvails(VehAvails value) {
        this.vehAvails = value;
    }

}

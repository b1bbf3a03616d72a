/*
 * Maps the vehicle reservation part of an itinerary request as two children, VehResRQCore then
 * VehResRQInfo, in the order propOrder fixes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_VehResRQ", propOrder = {"vehResRQCore", "vehResRQInfo"})
public class OTAVehResRQ {

    // Neither child is created automatically. Both getters return null until the matching setter
    // runs, and unset parts are left out of the XML.
    @XmlElement(name = "VehResRQCore")
    protected VehResRQCore vehResRQCore;
    @XmlElement(name = "VehResRQInfo")
    protected VehResRQInfo vehResRQInfo;

    public VehResRQCore getVehResRQCore() {
        return vehResRQCore;
    }

    public void setVehResRQCore(VehResRQCore value) {
        this.vehResRQCore = value;
    }

    public VehResRQInfo getVehResRQInfo() {
        return vehResRQInfo;
    }

    public void setVehResRQInfo(VehResRQInfo value) {
        this.vehResRQInfo = value;
    }

}

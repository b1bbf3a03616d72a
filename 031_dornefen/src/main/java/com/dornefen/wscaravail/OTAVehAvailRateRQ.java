/*
 * Request object for a vehicle availability and rate query, bound to XML through its fields. It
 * nests the requesting party (POS), the rental core with places, times and preferences, and the
 * extra request info. JAXB writes them as POS, VehAvailRQCore, VehAvailRQInfo, in that order,
 * whatever order the setters were called in.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_VehAvailRateRQ", propOrder = {"pos", "vehAvailRQCore", "vehAvailRQInfo"})
public class OTAVehAvailRateRQ {

    // Any of the three fields left null is omitted from the marshalled XML.
    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "VehAvailRQCore")
    protected VehAvailRQCore vehAvailRQCore;
    @XmlElement(name = "VehAvailRQInfo")
    protected VehAvailRQInfo vehAvailRQInfo;

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    public VehAvailRQCore getVehAvailRQCore() {
        return vehAvailRQCore;
    }

    public void setVehAvailRQCore(VehAvailRQCore value) {
        this.vehAvailRQCore = value;
    }

    public VehAvailRQInfo getVehAvailRQInfo() {
        return vehAvailRQInfo;
    }

    public void setVehAvailRQInfo(VehAvailRQInfo value) {
        this.vehAvailRQInfo = value;
    }

}

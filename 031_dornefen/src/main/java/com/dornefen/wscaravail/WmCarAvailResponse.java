/*
 * Binds the root response wrapper wmCarAvailResponse. Its single OTA_VehAvailRateRS child is taken
 * out as the result of the service call.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaVehAvailRateRS"})
@XmlRootElement(name = "wmCarAvailResponse")
public class WmCarAvailResponse {

    // Null when the response element lacks this child, so the unwrapped result handed back to
    // callers can be null.
    @XmlElement(name = "OTA_VehAvailRateRS")
    protected OTAVehAvailRateRS otaVehAvailRateRS;

    public OTAVehAvailRateRS getOTAVehAvailRateRS() {
        return otaVehAvailRateRS;
    }

    public void setOTAVehAvailRateRS(OTAVehAvailRateRS value) {
        this.otaVehAvailRateRS = value;
    }

}

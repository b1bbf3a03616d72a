/*
 * Binds the root request wrapper element wmCarAvail, which holds one OTA_VehAvailRateRQ child. Its
 * empty XmlType name makes it an anonymous type used only as this root element.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaVehAvailRateRQ"})
@XmlRootElement(name = "wmCarAvail")
public class WmCarAvail {

    // If this is null, the child element is omitted and the wrapper is sent empty.
    @XmlElement(name = "OTA_VehAvailRateRQ")
    protected OTAVehAvailRateRQ otaVehAvailRateRQ;

    public OTAVehAvailRateRQ getOTAVehAvailRateRQ() {
        return otaVehAvailRateRQ;
    }

    public void setOTAVehAvailRateRQ(OTAVehAvailRateRQ value) {
        this.otaVehAvailRateRQ = value;
    }

}

/*
 * Root element wmAirAvailResponse, which holds the single OTA_AirAvailRS reply. getOTAAirAvailRS
 * returns null when the reply element was absent, so callers check it before reading.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaAirAvailRS"})
@XmlRootElement(name = "wmAirAvailResponse")
public class WmAirAvailResponse {

    @XmlElement(name = "OTA_AirAvailRS")
    protected OTAAirAvailRS otaAirAvailRS;

    public OTAAirAvailRS getOTAAirAvailRS() {
        return otaAirAvailRS;
    }

    public void setOTAAirAvailRS(OTAAirAvailRS value) {
        this.otaAirAvailRS = value;
    }

}

/*
 * Response wrapper for the availability operation: a root element wmHotelAvailResponse holding one
 * OTA_HotelAvailRS. The port's ResponseWrapper unwraps it, so wmHotelAvail returns the inner
 * response directly. The empty XmlType name makes the type anonymous.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaHotelAvailRS"})
@XmlRootElement(name = "wmHotelAvailResponse")
public class WmHotelAvailResponse {

    @XmlElement(name = "OTA_HotelAvailRS")
    protected OTAHotelAvailRS otaHotelAvailRS;

    public OTAHotelAvailRS getOTAHotelAvailRS() {
        return otaHotelAvailRS;
    }

    public void setOTAHotelAvailRS(OTAHotelAvailRS value) {
        this.otaHotelAvailRS = value;
    }

}

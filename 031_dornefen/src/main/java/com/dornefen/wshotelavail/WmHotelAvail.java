/*
 * Request wrapper for the availability operation: a root element wmHotelAvail containing one
 * OTA_HotelAvailRQ. The SOAP port's RequestWrapper names this class, so the runtime builds it
 * around the request argument.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaHotelAvailRQ"})
@XmlRootElement(name = "wmHotelAvail")
public class WmHotelAvail {

    @XmlElement(name = "OTA_HotelAvailRQ")
    protected OTAHotelAvailRQ otaHotelAvailRQ;

    public OTAHotelAvailRQ getOTAHotelAvailRQ() {
        return otaHotelAvailRQ;
    }

    public void setOTAHotelAvailRQ(OTAHotelAvailRQ value) {
        this.otaHotelAvailRQ = value;
    }

}

/*
 * Root element wmAirAvail, which wraps one OTA_AirAvailRQ request. The empty type name makes its
 * XML type anonymous, and ObjectFactory creates instances of it for the JAXB context.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaAirAvailRQ"})
@XmlRootElement(name = "wmAirAvail")
public class WmAirAvail {

    @XmlElement(name = "OTA_AirAvailRQ")
    protected OTAAirAvailRQ otaAirAvailRQ;

    public OTAAirAvailRQ getOTAAirAvailRQ() {
        return otaAirAvailRQ;
    }

    public void setOTAAirAvailRQ(OTAAirAvailRQ value) {
        this.otaAirAvailRQ = value;
    }

}

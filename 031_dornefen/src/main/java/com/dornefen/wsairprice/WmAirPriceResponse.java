/*
 * Root reply element wmAirPriceResponse, whose single child OTA_AirPriceRS carries the pricing
 * result. Like WmAirPrice, it is anonymous in the schema and is created through ObjectFactory.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaAirPriceRS"})
@XmlRootElement(name = "wmAirPriceResponse")
public class WmAirPriceResponse {

    @XmlElement(name = "OTA_AirPriceRS")
    protected OTAAirPriceRS otaAirPriceRS;

    public OTAAirPriceRS getOTAAirPriceRS() {
        return otaAirPriceRS;
    }

    public void setOTAAirPriceRS(OTAAirPriceRS value) {
        this.otaAirPriceRS = value;
    }

}

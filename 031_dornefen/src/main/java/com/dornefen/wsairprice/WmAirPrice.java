/*
 * Root request element wmAirPrice, wrapping one pricing request. The empty type name makes it an
 * anonymous schema type, and ObjectFactory creates it for the JAXB context.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaAirPriceRQ"})
@XmlRootElement(name = "wmAirPrice")
public class WmAirPrice {

    @XmlElement(name = "OTA_AirPriceRQ")
    protected OTAAirPriceRQ otaAirPriceRQ;

    public OTAAirPriceRQ getOTAAirPriceRQ() {
        return otaAirPriceRQ;
    }

    public void setOTAAirPriceRQ(OTAAirPriceRQ value) {
        this.otaAirPriceRQ = value;
    }

}

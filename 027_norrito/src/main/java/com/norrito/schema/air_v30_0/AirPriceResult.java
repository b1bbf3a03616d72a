/*
 * Maps the AirPriceResult element, which wraps zero or more AirPricingSolution children;
 * AirPriceRsp holds a list of these.
 */
package com.norrito.schema.air_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPriceResult")
public class AirPriceResult {

    @XmlElement(name = "AirPricingSolution")
    protected List<AirPricingSolution> airPricingSolution;

    /**
     * Returns the live list and creates it on the first call, so callers get an empty list rather
     * than null when no AirPricingSolution elements were present.
     */
    public List<AirPricingSolution> getAirPricingSolution() {
        if (airPricingSolution == null) {
            airPricingSolution = new ArrayList<AirPricingSolution>();
        }
        return this.airPricingSolution;
    }
}

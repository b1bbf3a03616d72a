/*
 * Maps the AirPriceRsp element. On top of the BaseRsp content it carries one itinerary and a list
 * of AirPriceResult entries, and each of those lists AirPricingSolution items. Only getters exist
 * because JAXB fills the fields during unmarshalling.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.BaseRsp;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPriceRsp")
public class AirPriceRsp extends BaseRsp {

    @XmlElement(name = "AirItinerary")
    protected AirItinerary airItinerary;

    @XmlElement(name = "AirPriceResult")
    protected List<AirPriceResult> airPriceResult;

    /**
     * Null when the response had no AirItinerary element.
     */
    public AirItinerary getAirItinerary() {
        return airItinerary;
    }

    public List<AirPriceResult> getAirPriceResult() {
        if (airPriceResult == null) {
            airPriceResult = new ArrayList<AirPriceResult>();
        }
        return this.airPriceResult;
    }
}

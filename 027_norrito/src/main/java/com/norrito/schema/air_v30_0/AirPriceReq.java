/*
 * Maps the AirPriceReq root element and adds to the BaseReq content one itinerary, repeated
 * pricing commands and repeated search passengers. JAXB binds the fields directly. Callers fill a
 * request by calling setAirItinerary and by adding items to the lists that the getters return.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
import com.norrito.schema.common_v30_0.SearchPassenger;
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
@XmlRootElement(name = "AirPriceReq")
public class AirPriceReq extends BaseReq {

    @XmlElement(name = "AirItinerary")
    protected AirItinerary airItinerary;

    @XmlElement(name = "AirPricingCommand")
    protected List<AirPricingCommand> airPricingCommand;

    @XmlElement(name = "SearchPassenger")
    protected List<SearchPassenger> searchPassenger;

    public void setAirItinerary(AirItinerary value) {
        this.airItinerary = value;
    }

    /**
     * Creates the list on the first call and returns that same instance every time, so items added
     * to it are the ones marshalled. A list that is never touched stays null and produces no
     * elements.
     */
    public List<AirPricingCommand> getAirPricingCommand() {
        if (airPricingCommand == null) {
            airPricingCommand = new ArrayList<AirPricingCommand>();
        }
        return this.airPricingCommand;
    }

    public List<SearchPassenger> getSearchPassenger() {
        if (searchPassenger == null) {
            searchPassenger = new ArrayList<SearchPassenger>();
        }
        return this.searchPassenger;
    }
}

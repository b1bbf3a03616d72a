/*
 * Forms the body of a pricing reply: a Success marker, the priced itineraries and an Errors
 * element, in that order. Each may be absent, so callers test for null, and since Success carries
 * no data, its presence alone is the signal. WmAirPriceResponse wraps it, and the port's operation
 * returns it.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_AirPriceRS", propOrder = {"success", "pricedItineraries", "errors"})
public class OTAAirPriceRS {

    @XmlElement(name = "Success")
    protected Success success;
    @XmlElement(name = "PricedItineraries")
    protected PricedItineraries pricedItineraries;
    @XmlElement(name = "Errors")
    protected Errors errors;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success value) {
        this.success = value;
    }

    public PricedItineraries getPricedItineraries() {
        return pricedItineraries;
    }

    public void setPricedItineraries(PricedItineraries value) {
        this.pricedItineraries = value;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors value) {
        this.errors = value;
    }

}

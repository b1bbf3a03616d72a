/*
 * Total price of one availability: RateTotalAmount and CurrencyCode, both optional attributes.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TotalCharge", propOrder = {})
public class TotalCharge {

    // A boxed Double, so an absent attribute reads as null and unboxing it throws
    // NullPointerException; nothing here links the amount to the currency or rounds it.
    @XmlAttribute(name = "RateTotalAmount")
    protected Double rateTotalAmount;
    @XmlAttribute(name = "CurrencyCode")
    protected String currencyCode;

    public Double getRateTotalAmount() {
        return rateTotalAmount;
    }

    public void setRateTotalAmount(Double value) {
        this.rateTotalAmount = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

}

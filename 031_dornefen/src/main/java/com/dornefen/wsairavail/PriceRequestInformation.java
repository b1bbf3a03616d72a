/*
 * Holds the pricing options of the availability request. The NegotiatedFareCode entries become
 * child elements, while currency, pricing source and the negotiated-only flag are attributes on
 * the element itself.
 */
package com.dornefen.wsairavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceRequestInformation", propOrder = {"negotiatedFareCode"})
public class PriceRequestInformation {

    @XmlElement(name = "NegotiatedFareCode")
    protected List<NegotiatedFareCode> negotiatedFareCode;
    @XmlAttribute(name = "CurrencyCode")
    protected String currencyCode;
    // Stored as the enum, so on unmarshal the attribute text is matched to the constants by their
    // XmlEnumValue names; Published, Private and Both are the only values it can hold.
    @XmlAttribute(name = "PricingSource")
    protected PriceRequestInformationPricingSource pricingSource;
    @XmlAttribute(name = "NegotiatedFaresOnly")
    protected Boolean negotiatedFaresOnly;

    public List<NegotiatedFareCode> getNegotiatedFareCode() {
        if (negotiatedFareCode == null) {
            negotiatedFareCode = new ArrayList<NegotiatedFareCode>();
        }
        return this.negotiatedFareCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    public PriceRequestInformationPricingSource getPricingSource() {
        return pricingSource;
    }

    public void setPricingSource(PriceRequestInformationPricingSource value) {
        this.pricingSource = value;
    }

    // Returns the wrapper Boolean, which is null when the attribute was absent, so unboxing it
    // straight into a boolean throws NullPointerException.
    public Boolean isNegotiatedFaresOnly() {
        return negotiatedFaresOnly;
    }

    public void setNegotiatedFaresOnly(Boolean value) {
        this.negotiatedFaresOnly = value;
    }

}

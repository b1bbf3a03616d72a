/*
 * Maps one AirPricingInfo element: fare, booking, tax and passenger-type children in lists,
 * optional pricing modifiers, and pricing figures and identifiers as attributes.
 * AirPricingSolution and AirReservation each hold a list of these. Each list getter creates its
 * list lazily and returns the live instance, and each attribute has a plain getter and setter, so
 * the class serves both for reading responses and for building requests.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.TypeTaxInfo;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPricingInfo")
public class AirPricingInfo {

    /**
     * The four lists stay null until their getter runs. An unmarshalled element with none of a
     * given child kind leaves that field null, and the getter turns it into an empty list.
     */
    @XmlElement(name = "FareInfo")
    protected List<FareInfo> fareInfo;

    @XmlElement(name = "BookingInfo")
    protected List<BookingInfo> bookingInfo;

    @XmlElement(name = "TaxInfo")
    protected List<TypeTaxInfo> taxInfo;

    @XmlElement(name = "PassengerType")
    protected List<PassengerType> passengerType;

    @XmlElement(name = "AirPricingModifiers")
    protected AirPricingModifiers airPricingModifiers;

    /**
     * Held as a plain string; the code here does no lookup or check on it.
     */
    @XmlAttribute(name = "Key")
    protected String key;

    /**
     * Both price attributes are kept as raw text. Nothing here parses or checks them, so callers
     * must parse them before doing any arithmetic.
     */
    @XmlAttribute(name = "TotalPrice")
    protected String totalPrice;

    @XmlAttribute(name = "BasePrice")
    protected String basePrice;

    @XmlAttribute(name = "PlatingCarrier")
    protected String platingCarrier;

    @XmlAttribute(name = "PricingMethod")
    protected TypePricingMethod pricingMethod;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    /**
     * Boxed Integer so that a missing attribute stays null and is left out when marshalling, which
     * a primitive int could not express.
     */
    @XmlAttribute(name = "AirPricingInfoGroup")
    protected Integer airPricingInfoGroup;

    /**
     * Returns the same list on every call, so adding FareInfo entries here changes what is
     * marshalled.
     */
    public List<FareInfo> getFareInfo() {
        if (fareInfo == null) {
            fareInfo = new ArrayList<FareInfo>();
        }
        return this.fareInfo;
    }

    public List<BookingInfo> getBookingInfo() {
        if (bookingInfo == null) {
            bookingInfo = new ArrayList<BookingInfo>();
        }
        return this.bookingInfo;
    }

    public List<TypeTaxInfo> getTaxInfo() {
        if (taxInfo == null) {
            taxInfo = new ArrayList<TypeTaxInfo>();
        }
        return this.taxInfo;
    }

    public List<PassengerType> getPassengerType() {
        if (passengerType == null) {
            passengerType = new ArrayList<PassengerType>();
        }
        return this.passengerType;
    }

    /**
     * Null when no AirPricingModifiers child was present or set.
     */
    public AirPricingModifiers getAirPricingModifiers() {
        return airPricingModifiers;
    }

    public void setAirPricingModifiers(AirPricingModifiers value) {
        this.airPricingModifiers = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String value) {
        this.totalPrice = value;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String value) {
        this.basePrice = value;
    }

    public String getPlatingCarrier() {
        return platingCarrier;
    }

    public void setPlatingCarrier(String value) {
        this.platingCarrier = value;
    }

    public TypePricingMethod getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(TypePricingMethod value) {
        this.pricingMethod = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public Integer getAirPricingInfoGroup() {
        return airPricingInfoGroup;
    }

    public void setAirPricingInfoGroup(Integer value) {
        this.airPricingInfoGroup = value;
    }
}

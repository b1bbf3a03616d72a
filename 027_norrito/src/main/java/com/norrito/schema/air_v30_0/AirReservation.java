/*
 * Maps an AirReservation element: supplier locators, provider reservation references, segments and
 * pricing entries as repeatable children, plus a LocatorCode attribute. Each list getter creates
 * its list on the first call and returns that same list, so reading a list never yields null and
 * adding to it changes what is marshalled. The locator code has a getter and a setter and is null
 * when the attribute is missing.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.ProviderReservationInfoRef;
import com.norrito.schema.common_v30_0.SupplierLocator;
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
@XmlRootElement(name = "AirReservation")
public class AirReservation {

    @XmlElement(name = "SupplierLocator")
    protected List<SupplierLocator> supplierLocator;

    @XmlElement(name = "ProviderReservationInfoRef")
    protected List<ProviderReservationInfoRef> providerReservationInfoRef;

    /**
     * Segments use the same TypeBaseAirSegment binding as AirPricingSolution, so segment objects
     * read from either class have the same type.
     */
    @XmlElement(name = "AirSegment")
    protected List<TypeBaseAirSegment> airSegment;

    @XmlElement(name = "AirPricingInfo")
    protected List<AirPricingInfo> airPricingInfo;

    /**
     * A plain string attribute. The ticketing request carries its locator separately, through
     * AirReservationLocatorCode, rather than through this class.
     */
    @XmlAttribute(name = "LocatorCode")
    protected String locatorCode;

    public List<SupplierLocator> getSupplierLocator() {
        if (supplierLocator == null) {
            supplierLocator = new ArrayList<SupplierLocator>();
        }
        return this.supplierLocator;
    }

    public List<ProviderReservationInfoRef> getProviderReservationInfoRef() {
        if (providerReservationInfoRef == null) {
            providerReservationInfoRef = new ArrayList<ProviderReservationInfoRef>();
        }
        return this.providerReservationInfoRef;
    }

    public List<TypeBaseAirSegment> getAirSegment() {
        if (airSegment == null) {
            airSegment = new ArrayList<TypeBaseAirSegment>();
        }
        return this.airSegment;
    }

    public List<AirPricingInfo> getAirPricingInfo() {
        if (airPricingInfo == null) {
            airPricingInfo = new ArrayList<AirPricingInfo>();
        }
        return this.airPricingInfo;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String value) {
        this.locatorCode = value;
    }
}

/*
 * Maps an AirPricingSolution element: segments given either inline as AirSegment elements or as
 * AirSegmentRef keys, the AirPricingInfo entries for the solution, and Key and TotalPrice
 * attributes. Lists are created lazily and returned live, and the attributes have getters and
 * setters.
 */
package com.norrito.schema.air_v30_0;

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
@XmlRootElement(name = "AirPricingSolution")
public class AirPricingSolution {

    /**
     * Inline segments are bound to TypeBaseAirSegment. A solution may carry these, references in
     * airSegmentRef, both, or neither, because nothing here enforces one form.
     */
    @XmlElement(name = "AirSegment")
    protected List<TypeBaseAirSegment> airSegment;

    @XmlElement(name = "AirSegmentRef")
    protected List<AirSegmentRef> airSegmentRef;

    @XmlElement(name = "AirPricingInfo")
    protected List<AirPricingInfo> airPricingInfo;

    @XmlAttribute(name = "Key")
    protected String key;

    /**
     * Raw attribute text. It is not computed from the AirPricingInfo prices and is not checked
     * against them.
     */
    @XmlAttribute(name = "TotalPrice")
    protected String totalPrice;

    public List<TypeBaseAirSegment> getAirSegment() {
        if (airSegment == null) {
            airSegment = new ArrayList<TypeBaseAirSegment>();
        }
        return this.airSegment;
    }

    public List<AirSegmentRef> getAirSegmentRef() {
        if (airSegmentRef == null) {
            airSegmentRef = new ArrayList<AirSegmentRef>();
        }
        return this.airSegmentRef;
    }

    public List<AirPricingInfo> getAirPricingInfo() {
        if (airPricingInfo == null) {
            airPricingInfo = new ArrayList<AirPricingInfo>();
        }
        return this.airPricingInfo;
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
}

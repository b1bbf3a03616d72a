/*
 * Binds the HotelRateDetail root element with rate plan type and total as string attributes, so
 * the total is kept as raw text and never parsed into a number in this class.
 */
package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HotelRateDetail")
public class HotelRateDetail {

    @XmlAttribute(name = "RatePlanType")
    protected String ratePlanType;

    /**
     * Stays null when the Total attribute is absent from the XML being read.
     */
    @XmlAttribute(name = "Total")
    protected String total;

    public void setRatePlanType(String value) {
        this.ratePlanType = value;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String value) {
        this.total = value;
    }
}

/*
 * Maps a BookingInfo element made only of attributes: booking code, cabin class, and the
 * FareInfoRef and SegmentRef strings. AirPricingInfo lists these.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BookingInfo")
public class BookingInfo {

    @XmlAttribute(name = "BookingCode")
    protected String bookingCode;

    @XmlAttribute(name = "CabinClass")
    protected String cabinClass;

    /**
     * Both reference attributes are plain strings. Nothing here resolves them or checks them
     * against any FareInfo or segment key.
     */
    @XmlAttribute(name = "FareInfoRef")
    protected String fareInfoRef;

    @XmlAttribute(name = "SegmentRef")
    protected String segmentRef;

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String value) {
        this.bookingCode = value;
    }

    /**
     * Cabin class has a getter but no setter, so it is filled by unmarshalling, by same-package
     * code or by subclasses, not through a public method.
     */
    public String getCabinClass() {
        return cabinClass;
    }

    public String getFareInfoRef() {
        return fareInfoRef;
    }

    public void setFareInfoRef(String value) {
        this.fareInfoRef = value;
    }

    public String getSegmentRef() {
        return segmentRef;
    }

    public void setSegmentRef(String value) {
        this.segmentRef = value;
    }
}

/*
 * Maps the HotelCancelReq request, which extends BaseCancelReq with optional HotelProperty and
 * HotelStay child elements. Each getter returns the stored field, and each setter replaces it
 * without checks. Any rule tying the two together is left to the schema or the caller.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseCancelReq;
import com.norrito.schema.hotel_v30_0.HotelProperty;
import com.norrito.schema.hotel_v30_0.HotelStay;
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
@XmlRootElement(name = "HotelCancelReq")
public class HotelCancelReq extends BaseCancelReq {

    /**
     * A null value here drops the HotelProperty element from the marshalled request.
     */
    @XmlElement(name = "HotelProperty")
    protected HotelProperty hotelProperty;

    @XmlElement(name = "HotelStay")
    protected HotelStay hotelStay;

    public HotelProperty getHotelProperty() {
        return hotelProperty;
    }

    public void setHotelProperty(HotelProperty value) {
        this.hotelProperty = value;
    }

    public HotelStay getHotelStay() {
        return hotelStay;
    }

    public void setHotelStay(HotelStay value) {
        this.hotelStay = value;
    }
}

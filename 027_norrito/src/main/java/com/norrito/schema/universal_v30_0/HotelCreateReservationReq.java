/*
 * Maps the HotelCreateReservationReq request, which extends BaseCreateReservationReq with single
 * HotelRateDetail, HotelProperty, HotelStay, Guarantee and GuestInformation elements and a Version
 * attribute. Only the property and the stay have getters. The others are set through setters alone
 * and reach the XML because the marshaller reads fields directly. A field left null produces no
 * element or attribute.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseCreateReservationReq;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.hotel_v30_0.GuestInformation;
import com.norrito.schema.hotel_v30_0.HotelProperty;
import com.norrito.schema.hotel_v30_0.HotelRateDetail;
import com.norrito.schema.hotel_v30_0.HotelStay;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAttribute;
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
@XmlRootElement(name = "HotelCreateReservationReq")
public class HotelCreateReservationReq extends BaseCreateReservationReq {

    /**
     * Has no getter. The value set here is read back only through JAXB field access.
     */
    @XmlElement(name = "HotelRateDetail")
    protected HotelRateDetail hotelRateDetail;

    @XmlElement(name = "HotelProperty")
    protected HotelProperty hotelProperty;

    @XmlElement(name = "HotelStay")
    protected HotelStay hotelStay;

    @XmlElement(name = "Guarantee")
    protected Guarantee guarantee;

    @XmlElement(name = "GuestInformation")
    protected GuestInformation guestInformation;

    /**
     * As a BigInteger, the XML integer attribute can go beyond the range of a Java long without
     * overflow.
     */
    @XmlAttribute(name = "Version")
    protected BigInteger version;

    public void setHotelRateDetail(HotelRateDetail value) {
        this.hotelRateDetail = value;
    }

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

    /**
     * Stores the reference as given, so later changes to that Guarantee object still show up when
     * the request is marshalled.
     */
    public void setGuarantee(Guarantee value) {
        this.guarantee = value;
    }

    public void setGuestInformation(GuestInformation value) {
        this.guestInformation = value;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }
}

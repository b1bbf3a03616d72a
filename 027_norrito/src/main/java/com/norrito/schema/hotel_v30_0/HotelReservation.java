/*
 * Binds the HotelReservation root element, which nests a HotelProperty, a HotelStay and a
 * HotelRateDetail as child elements and carries locator code and booking confirmation as
 * attributes. JAXB fills the fields directly on unmarshalling, and the getters hand back the same
 * nested objects, so changes made through them show up in the reservation, while the setters
 * replace a part outright.
 */
package com.norrito.schema.hotel_v30_0;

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
@XmlRootElement(name = "HotelReservation")
public class HotelReservation {

    /**
     * Each child field stays null when its element is missing from the input, and a null child is
     * not written on marshalling.
     */
    @XmlElement(name = "HotelProperty")
    protected HotelProperty hotelProperty;

    @XmlElement(name = "HotelStay")
    protected HotelStay hotelStay;

    @XmlElement(name = "HotelRateDetail")
    protected HotelRateDetail hotelRateDetail;

    /**
     * These two sit as attributes on the HotelReservation tag itself, not as child elements.
     */
    @XmlAttribute(name = "LocatorCode")
    protected String locatorCode;

    @XmlAttribute(name = "BookingConfirmation")
    protected String bookingConfirmation;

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

    public HotelRateDetail getHotelRateDetail() {
        return hotelRateDetail;
    }

    public void setHotelRateDetail(HotelRateDetail value) {
        this.hotelRateDetail = value;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String value) {
        this.locatorCode = value;
    }

    public String getBookingConfirmation() {
        return bookingConfirmation;
    }

    public void setBookingConfirmation(String value) {
        this.bookingConfirmation = value;
    }
}

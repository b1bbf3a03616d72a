/*
 * Holds a stay's check-in and check-out dates as XML calendar values. JAXB binds them to the
 * CheckinDate and CheckoutDate child elements through the fields themselves, and the accessors
 * only read or replace those two fields.
 */
package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HotelStay")
public class HotelStay {

    /**
     * Stays null until it is set or unmarshalled, and JAXB leaves out an element whose field is
     * null.
     */
    @XmlElement(name = "CheckinDate")
    protected XMLGregorianCalendar checkinDate;

    @XmlElement(name = "CheckoutDate")
    protected XMLGregorianCalendar checkoutDate;

    public XMLGregorianCalendar getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(XMLGregorianCalendar value) {
        this.checkinDate = value;
    }

    public XMLGregorianCalendar getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(XMLGregorianCalendar value) {
        this.checkoutDate = value;
    }
}

/*
 * Maps the BookingTraveler XML element. It holds one optional name child, three repeatable child
 * lists (phone numbers, loyalty cards and SSR entries) and the Key, TravelerType and DOB
 * attributes. Because access is by field, JAXB reads and fills the protected fields directly, and
 * calling code uses the accessors. The list getters create their list on first call, so callers
 * add entries to the returned list instead of assigning a new one.
 */
package com.norrito.schema.common_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BookingTraveler")
public class BookingTraveler {

    /**
     * Single optional child. When it is null, no BookingTravelerName element is written.
     */
    @XmlElement(name = "BookingTravelerName")
    protected BookingTravelerName bookingTravelerName;

    @XmlElement(name = "PhoneNumber")
    protected List<PhoneNumber> phoneNumber;

    @XmlElement(name = "LoyaltyCard")
    protected List<LoyaltyCard> loyaltyCard;

    @XmlElement(name = "SSR")
    protected List<SSR> SSR;

    @XmlAttribute(name = "Key")
    protected String key;

    @XmlAttribute(name = "TravelerType")
    protected String travelerType;

    /**
     * The text written for this attribute depends on which fields are set on the calendar. A
     * calendar with only year, month and day set gives a plain date string.
     */
    @XmlAttribute(name = "DOB")
    protected XMLGregorianCalendar DOB;

    public BookingTravelerName getBookingTravelerName() {
        return bookingTravelerName;
    }

    public void setBookingTravelerName(BookingTravelerName value) {
        this.bookingTravelerName = value;
    }

    /**
     * Returns the live list and never null. Changes made to it are what JAXB marshals, and an
     * empty list writes no PhoneNumber elements.
     */
    public List<PhoneNumber> getPhoneNumber() {
        if (phoneNumber == null) {
            phoneNumber = new ArrayList<PhoneNumber>();
        }
        return this.phoneNumber;
    }

    /**
     * Uses the same lazy creation as getPhoneNumber. No setter exists, so replacing the cards
     * means clearing this list and adding new entries.
     */
    public List<LoyaltyCard> getLoyaltyCard() {
        if (loyaltyCard == null) {
            loyaltyCard = new ArrayList<LoyaltyCard>();
        }
        return this.loyaltyCard;
    }

    /**
     * The field has the same name as the SSR class. In the generic and constructor positions Java
     * resolves SSR as the type, so this builds a list of SSR elements.
     */
    public List<SSR> getSSR() {
        if (SSR == null) {
            SSR = new ArrayList<SSR>();
        }
        return this.SSR;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public void setTravelerType(String value) {
        this.travelerType = value;
    }

    public void setDOB(XMLGregorianCalendar value) {
        this.DOB = value;
    }
}

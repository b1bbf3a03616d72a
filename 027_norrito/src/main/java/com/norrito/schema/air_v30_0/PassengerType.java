/*
 * Maps a PassengerType element that carries a code and a booking-traveler reference, both as XML
 * attributes.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PassengerType")
public class PassengerType {

    @XmlAttribute(name = "Code")
    protected String code;

    /**
     * Can only be set through this class, but it is still marshalled because JAXB reads the field
     * itself.
     */
    @XmlAttribute(name = "BookingTravelerRef")
    protected String bookingTravelerRef;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setBookingTravelerRef(String value) {
        this.bookingTravelerRef = value;
    }
}

/*
 * Binds the AirAdd element, which carries repeated air segment and air pricing info children plus
 * two string attributes. Field access is in use, so the marshaller reads and writes the four
 * fields directly. Callers fill the lists through their getters and set the attributes through
 * setters.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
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
@XmlRootElement(name = "AirAdd")
public class AirAdd {

    @XmlElement(name = "AirSegment")
    protected List<TypeBaseAirSegment> airSegment;

    @XmlElement(name = "AirPricingInfo")
    protected List<AirPricingInfo> airPricingInfo;

    @XmlAttribute(name = "ReservationLocatorCode")
    protected String reservationLocatorCode;

    @XmlAttribute(name = "BookingTravelerRef")
    protected String bookingTravelerRef;

    /**
     * Creates the list on first call and returns that same live list, so adding to it changes what
     * gets marshalled. There is no setter. getAirPricingInfo follows the same rule.
     */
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

    public void setReservationLocatorCode(String value) {
        this.reservationLocatorCode = value;
    }

    public void setBookingTravelerRef(String value) {
        this.bookingTravelerRef = value;
    }
}

/*
 * Maps the AirUpdate element, which holds a ReservationLocatorCode attribute and an optional
 * AirPricingPayment child element, both bound by field.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.air_v30_0.AirPricingPayment;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirUpdate")
public class AirUpdate {

    /**
     * Written only through its setter. A null value leaves the attribute out of the marshalled
     * XML.
     */
    @XmlAttribute(name = "ReservationLocatorCode")
    protected String reservationLocatorCode;

    @XmlElement(name = "AirPricingPayment")
    protected AirPricingPayment airPricingPayment;

    public void setReservationLocatorCode(String value) {
        this.reservationLocatorCode = value;
    }

    /**
     * Returns null until the value is set, or until it is unmarshalled from an element that is
     * present.
     */
    public AirPricingPayment getAirPricingPayment() {
        return airPricingPayment;
    }

    public void setAirPricingPayment(AirPricingPayment value) {
        this.airPricingPayment = value;
    }
}

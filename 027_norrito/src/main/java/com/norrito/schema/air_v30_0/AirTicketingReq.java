/*
 * Maps the AirTicketingReq element. On top of the BaseReq content it takes a reservation locator,
 * pricing-entry references, ticketing modifiers and two optional boolean attributes. A caller sets
 * the locator, adds keys through getAirPricingInfoRef and modifiers through
 * getAirTicketingModifiers, and may set the flags; JAXB then marshals the fields directly.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
import java.util.ArrayList;
import java.util.List;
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
@XmlRootElement(name = "AirTicketingReq")
public class AirTicketingReq extends BaseReq {

    @XmlElement(name = "AirReservationLocatorCode")
    protected AirReservationLocatorCode airReservationLocatorCode;

    /**
     * Inside this class the simple name AirPricingInfoRef resolves to the nested class below, not
     * the top-level class in this package. Items added here must be
     * AirTicketingReq.AirPricingInfoRef instances.
     */
    @XmlElement(name = "AirPricingInfoRef")
    protected List<AirTicketingReq.AirPricingInfoRef> airPricingInfoRef;

    @XmlElement(name = "AirTicketingModifiers")
    protected List<AirTicketingModifiers> airTicketingModifiers;

    /**
     * Both flags are boxed Booleans, so each attribute can be left out entirely: null omits it,
     * while false writes it explicitly.
     */
    @XmlAttribute(name = "BulkTicket")
    protected Boolean bulkTicket;

    @XmlAttribute(name = "ReturnInfoOnFail")
    protected Boolean returnInfoOnFail;

    public AirReservationLocatorCode getAirReservationLocatorCode() {
        return airReservationLocatorCode;
    }

    public void setAirReservationLocatorCode(AirReservationLocatorCode value) {
        this.airReservationLocatorCode = value;
    }

    public List<AirTicketingReq.AirPricingInfoRef> getAirPricingInfoRef() {
        if (airPricingInfoRef == null) {
            airPricingInfoRef = new ArrayList<AirTicketingReq.AirPricingInfoRef>();
        }
        return this.airPricingInfoRef;
    }

    public List<AirTicketingModifiers> getAirTicketingModifiers() {
        if (airTicketingModifiers == null) {
            airTicketingModifiers = new ArrayList<AirTicketingModifiers>();
        }
        return this.airTicketingModifiers;
    }

    public void setBulkTicket(Boolean value) {
        this.bulkTicket = value;
    }

    public void setReturnInfoOnFail(Boolean value) {
        this.returnInfoOnFail = value;
    }

    /**
     * A separate class from the top-level AirPricingInfoRef even though both carry only a Key
     * attribute. Instances of one cannot be added to a list of the other.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "airPricingInfoRef")
    public static class AirPricingInfoRef {

        @XmlAttribute(name = "Key")
        protected String key;

        public String getKey() {
            return key;
        }

        public void setKey(String value) {
            this.key = value;
        }
    }
}

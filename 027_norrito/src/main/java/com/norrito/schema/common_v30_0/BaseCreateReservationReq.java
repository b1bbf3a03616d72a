/*
 * Extends BaseReq with the travelers, an optional continuity-check override and four attributes.
 * JAXB marshals the inherited BillingPointOfSaleInfo element before this class's own child
 * elements.
 */
package com.norrito.schema.common_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseCreateReservationReq")
public class BaseCreateReservationReq extends BaseReq {

    /**
     * Written as repeated BookingTraveler children in list order; a list that is empty or was
     * never touched writes none.
     */
    @XmlElement(name = "BookingTraveler")
    protected List<BookingTraveler> bookingTraveler;

    /**
     * Set-only; a null value leaves the element out.
     */
    @XmlElement(name = "ContinuityCheckOverride")
    protected ContinuityCheckOverride continuityCheckOverride;

    @XmlAttribute(name = "UniversalRecordLocatorCode")
    protected String universalRecordLocatorCode;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "ProviderLocatorCode")
    protected String providerLocatorCode;

    @XmlAttribute(name = "RuleName")
    protected String ruleName;

    /**
     * Creates the list on the first call and returns the same live instance afterwards, so
     * travelers are added to it directly. Unmarshalling fills it the same way, through the field.
     */
    public List<BookingTraveler> getBookingTraveler() {
        if (bookingTraveler == null) {
            bookingTraveler = new ArrayList<BookingTraveler>();
        }
        return this.bookingTraveler;
    }

    public void setContinuityCheckOverride(ContinuityCheckOverride value) {
        this.continuityCheckOverride = value;
    }

    public String getUniversalRecordLocatorCode() {
        return universalRecordLocatorCode;
    }

    public void setUniversalRecordLocatorCode(String value) {
        this.universalRecordLocatorCode = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    /**
     * ProviderLocatorCode and RuleName have setters only, but they are still marshalled as
     * attributes.
     */
    public void setProviderLocatorCode(String value) {
        this.providerLocatorCode = value;
    }

    public void setRuleName(String value) {
        this.ruleName = value;
    }
}

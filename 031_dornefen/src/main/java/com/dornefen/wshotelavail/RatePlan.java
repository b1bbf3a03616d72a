/*
 * Binds one rate plan as up to three child elements, RatePlanDescription, AdditionalDetails and
 * RestrictionStatus, in that order, plus RatePlanCode and BookingCode attributes. The description
 * holds a list of Text entries and the additional details hold a list of amounts, each reached
 * through the getter of its wrapper. Reading an amount therefore goes through
 * getAdditionalDetails, then getAdditionalDetail, then getAmount, with a null check at each step
 * where the element can be absent.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatePlan", propOrder = {"ratePlanDescription", "additionalDetails", "restrictionStatus"})
public class RatePlan {

    @XmlElement(name = "RatePlanDescription")
    protected RatePlanDescription ratePlanDescription;
    @XmlElement(name = "AdditionalDetails")
    protected AdditionalDetails additionalDetails;
    @XmlElement(name = "RestrictionStatus")
    protected RestrictionStatus restrictionStatus;
    // The two codes are independent attributes. Either can be null without affecting the other or
    // the child elements.
    @XmlAttribute(name = "RatePlanCode")
    protected String ratePlanCode;
    @XmlAttribute(name = "BookingCode")
    protected String bookingCode;

    public RatePlanDescription getRatePlanDescription() {
        return ratePlanDescription;
    }

    public void setRatePlanDescription(RatePlanDescription value) {
        this.ratePlanDescription = value;
    }

    public AdditionalDetails getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(AdditionalDetails value) {
        this.additionalDetails = value;
    }

    public RestrictionStatus getRestrictionStatus() {
        return restrictionStatus;
    }

    public void setRestrictionStatus(RestrictionStatus value) {
        this.restrictionStatus = value;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public void setRatePlanCode(String value) {
        this.ratePlanCode = value;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String value) {
        this.bookingCode = value;
    }

}

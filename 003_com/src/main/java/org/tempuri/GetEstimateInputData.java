/*
 * Holds the estimate request as twenty-one String elements, written in propOrder sequence rather
 * than field declaration order. Dates travel as separate day, month and year strings plus a single
 * time string. Nothing here parses, pads or range-checks them. Setters store the reference as
 * given, and a field left null is omitted from the marshalled XML.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message GetEstimateInputData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEstimateInputData", propOrder = {
    "startLocation",
    "startDay",
    "startMonth",
    "startYear",
    "startTime",
    "endLocation",
    "endDay",
    "endMonth",
    "endYear",
    "endTime",
    "carType",
    "title",
    "initials",
    "lastName",
    "renterId",
    "contactNo",
    "email",
    "ccType",
    "ccNo",
    "promoCode",
    "refNo"
})
public class GetEstimateInputData {

    // Explicit names give capitalised tags such as StartLocation. Dropping the annotation would
    // marshal the lower-case field name instead.
    @XmlElement(name = "StartLocation")
    protected String startLocation;
    // Start day, month and year are separate elements in day-month-year order, the reverse of the
    // year-first order used in the estimate output.
    @XmlElement(name = "StartDay")
    protected String startDay;
    @XmlElement(name = "StartMonth")
    protected String startMonth;
    @XmlElement(name = "StartYear")
    protected String startYear;
    // A single time string in whatever form the caller supplies, whereas the output splits time
    // into hour and minute.
    @XmlElement(name = "StartTime")
    protected String startTime;
    @XmlElement(name = "EndLocation")
    protected String endLocation;
    @XmlElement(name = "EndDay")
    protected String endDay;
    @XmlElement(name = "EndMonth")
    protected String endMonth;
    @XmlElement(name = "EndYear")
    protected String endYear;
    @XmlElement(name = "EndTime")
    protected String endTime;
    // Shares the element name CarType with the estimate output, but the two are bound
    // independently.
    @XmlElement(name = "CarType")
    protected String carType;
    // Title, initials, renterId, contactNo, email and refNo have setters only. Their values leave
    // the object through JAXB's field access when it marshals.
    @XmlElement(name = "Title")
    protected String title;
    @XmlElement(name = "Initials")
    protected String initials;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "RenterId")
    protected String renterId;
    @XmlElement(name = "ContactNo")
    protected String contactNo;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "CcType")
    protected String ccType;
    // Card type and number are plain strings, copied as given.
    @XmlElement(name = "CcNo")
    protected String ccNo;
    // Request-level promo code, separate from Header's promo_code. Both can be set, and each is
    // marshalled in its own place.
    @XmlElement(name = "PromoCode")
    protected String promoCode;
    // RefNo is the last entry in propOrder. A new field must be added to propOrder too, or JAXB
    // rejects the class when the context is built.
    @XmlElement(name = "RefNo")
    protected String refNo;

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String value) {
        this.startLocation = value;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String value) {
        this.startDay = value;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String value) {
        this.startMonth = value;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String value) {
        this.startYear = value;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String value) {
        this.startTime = value;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String value) {
        this.endLocation = value;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String value) {
        this.endDay = value;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String value) {
        this.endMonth = value;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String value) {
        this.endYear = value;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String value) {
        this.endTime = value;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String value) {
        this.carType = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public void setRenterId(String value) {
        this.renterId = value;
    }

    public void setContactNo(String value) {
        this.contactNo = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getCcType() {
        return ccType;
    }

    public void setCcType(String value) {
        this.ccType = value;
    }

    public String getCcNo() {
        return ccNo;
    }

    public void setCcNo(String value) {
        this.ccNo = value;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String value) {
        this.promoCode = value;
    }

    public void setRefNo(String value) {
        this.refNo = value;
    }
}

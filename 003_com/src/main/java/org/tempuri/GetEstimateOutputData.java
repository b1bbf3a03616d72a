/*
 * Receives the estimate result as nineteen String elements. They are a status pair, start and end
 * each split into year, month, day, hour and minute, car type and description, a currency sign,
 * rentalCostsExc, rentalCostsInc, expensesInc and a note. Nothing is converted, so amounts and
 * date parts stay text and callers parse them. A missing element leaves its field null after
 * unmarshalling.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message GetEstimateOutputData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEstimateOutputData", propOrder = {
    "success",
    "resultMsg",
    "startYear",
    "startMonth",
    "startDay",
    "startHour",
    "startMin",
    "endYear",
    "endMonth",
    "endDay",
    "endHour",
    "endMin",
    "carType",
    "carDescr",
    "curSign",
    "rentalCostsExc",
    "rentalCostsInc",
    "expensesInc",
    "note1"
})
public class GetEstimateOutputData {

    // Status and message come first in propOrder, in the same order as the cancel result's Success
    // and ResultMsg.
    @XmlElement(name = "Success")
    protected String success;
    @XmlElement(name = "ResultMsg")
    protected String resultMsg;
    // Year-first order here, while the request sends day, month, year. When marshalling, element
    // order follows propOrder, not the order of declarations, so changing the order means editing
    // propOrder.
    @XmlElement(name = "StartYear")
    protected String startYear;
    @XmlElement(name = "StartMonth")
    protected String startMonth;
    @XmlElement(name = "StartDay")
    protected String startDay;
    // Hour and minute are separate strings, unlike the request's single StartTime. Rebuilding a
    // time such as 09:05 from "9" and "5" would need padding done by the caller, because this
    // class stores exactly what arrives.
    @XmlElement(name = "StartHour")
    protected String startHour;
    @XmlElement(name = "StartMin")
    protected String startMin;
    @XmlElement(name = "EndYear")
    protected String endYear;
    @XmlElement(name = "EndMonth")
    protected String endMonth;
    @XmlElement(name = "EndDay")
    protected String endDay;
    @XmlElement(name = "EndHour")
    protected String endHour;
    @XmlElement(name = "EndMin")
    protected String endMin;
    // CarType here is bound independently of the request's CarType. CarDescr beside it is a
    // separate element.
    @XmlElement(name = "CarType")
    protected String carType;
    @XmlElement(name = "CarDescr")
    protected String carDescr;
    // The currency sign arrives as its own element, separate from the three amount strings that
    // follow it.
    @XmlElement(name = "CurSign")
    protected String curSign;
    // Amounts are text. Converting one, for example with new BigDecimal, throws
    // NumberFormatException on an empty or non-numeric value, so null and format checks belong to
    // the caller.
    @XmlElement(name = "RentalCostsExc")
    protected String rentalCostsExc;
    @XmlElement(name = "RentalCostsInc")
    protected String rentalCostsInc;
    @XmlElement(name = "ExpensesInc")
    protected String expensesInc;
    // Note1 is the last entry in propOrder. Any new element needs both its field and a propOrder
    // entry, or JAXB fails while building the context.
    @XmlElement(name = "Note1")
    protected String note1;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String value) {
        this.success = value;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String value) {
        this.resultMsg = value;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String value) {
        this.startYear = value;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String value) {
        this.startMonth = value;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String value) {
        this.startDay = value;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String value) {
        this.startHour = value;
    }

    public String getStartMin() {
        return startMin;
    }

    public void setStartMin(String value) {
        this.startMin = value;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String value) {
        this.endYear = value;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String value) {
        this.endMonth = value;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String value) {
        this.endDay = value;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String value) {
        this.endHour = value;
    }

    public String getEndMin() {
        return endMin;
    }

    public void setEndMin(String value) {
        this.endMin = value;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String value) {
        this.carType = value;
    }

    public String getCarDescr() {
        return carDescr;
    }

    public void setCarDescr(String value) {
        this.carDescr = value;
    }

    public String getCurSign() {
        return curSign;
    }

    public void setCurSign(String value) {
        this.curSign = value;
    }

    public String getRentalCostsExc() {
        return rentalCostsExc;
    }

    public void setRentalCostsExc(String value) {
        this.rentalCostsExc = value;
    }

    public String getRentalCostsInc() {
        return rentalCostsInc;
    }

    public void setRentalCostsInc(String value) {
        this.rentalCostsInc = value;
    }

    public String getExpensesInc() {
        return expensesInc;
    }

    public void setExpensesInc(String value) {
        this.expensesInc = value;
    }

    public String getNote1() {
        return note1;
    }

    public void setNote1(String value) {
        this.note1 = value;
    }
}

package za.co.nordalix.availability;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Availability response: the cars on offer, the one-way charge, or the error fields when
 * FirstCar refused the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cars",
    "oneWay",
    "error",
    "errorDetail",
    "errors"
})
@XmlRootElement(name = "ShowQuote")
public class ShowQuote {

    // No element names are set here, so each element is named exactly as its field. Renaming a
    // field changes which element is read. Elements follow propOrder.
    protected Cars cars;
    /**
     * One-way charge in ZAR; blank or {@code FREE} when there is none.
     */
    protected String oneWay;
    protected String error;
    protected String errorDetail;
    // Each errors element becomes one entry, in document order. The field stays null until an
    // entry is added or unmarshalled.
    protected List<String> errors;

    public Cars getCars() {
        return cars;
    }

    public void setCars(Cars value) {
        this.cars = value;
    }

    public String getOneWay() {
        return oneWay;
    }

    public void setOneWay(String value) {
        this.oneWay = value;
    }

    public String getError() {
        return error;
    }

    public void setError(String value) {
        this.error = value;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String value) {
        this.errorDetail = value;
    }

    /**
     * Gets the value of the errors property; the live list, created on first use.
     */
    public List<String> getErrors() {
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        return this.errors;
    }
}

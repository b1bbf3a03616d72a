/*
 * Holds the answer to a booking call, filled by JAXB through field access from a Response root
 * element. The class stores the three values as text and makes no decision on them; comparing
 * bookingStatus with the status the class comment names is left to the caller.
 */
package za.co.nordalix.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Booking response: {@code SUCCESSFUL} with the reservation number, or another status with
 * error detail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bookingStatus",
    "ranum",
    "errorDetail"
})
@XmlRootElement(name = "Response")
public class Response {

    // Stays null when the reply carries no bookingStatus element.
    protected String bookingStatus;
    /**
     * FirstCar's reservation number.
     */
    protected String ranum;
    protected String errorDetail;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String value) {
        this.bookingStatus = value;
    }

    public String getRanum() {
        return ranum;
    }

    public void setRanum(String value) {
        this.ranum = value;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String value) {
        this.errorDetail = value;
    }
}

/*
 * Holds the cancellation request that JAXB writes as a CancelBooking root element with LoginInfo,
 * existingResNo and surname children in that order, taking each value straight from its field.
 */
package za.co.nordalix.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cancellation request: the reservation number and the renter's surname.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "loginInfo",
    "existingResNo",
    "surname"
})
@XmlRootElement(name = "CancelBooking")
public class CancelBooking {

    // Typed as this package's own LoginInfo, distinct from the booking package's class of the same
    // name, so a booking LoginInfo cannot be passed in here.
    @XmlElement(name = "LoginInfo")
    protected LoginInfo loginInfo;
    protected String existingResNo;
    protected String surname;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo value) {
        this.loginInfo = value;
    }

    public String getExistingResNo() {
        return existingResNo;
    }

    public void setExistingResNo(String value) {
        this.existingResNo = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }
}

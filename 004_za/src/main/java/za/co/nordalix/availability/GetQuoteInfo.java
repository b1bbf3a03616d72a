/*
 * Builds the root request element for an availability quote: credentials plus pick-up and drop-off
 * times and places. Everything except the login block is a plain string. Field access with
 * propOrder fixes the element order in the XML, with the login first.
 */
package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Availability request: the login, and pick-up and drop-off as FirstCar location codes with
 * times in the form {@code yyyyMMddTHHmm}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "loginInfo",
    "pickupDateTime",
    "pickupLocation",
    "dropoffDateTime",
    "dropoffLocation"
})
@XmlRootElement(name = "GetQuoteInfo")
public class GetQuoteInfo {

    // The explicit name makes this element LoginInfo, while the remaining fields use their
    // lower-case field names as element names.
    @XmlElement(name = "LoginInfo")
    protected LoginInfo loginInfo;
    protected String pickupDateTime;
    protected String pickupLocation;
    protected String dropoffDateTime;
    protected String dropoffLocation;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo value) {
        this.loginInfo = value;
    }

    public String getPickupDateTime() {
        return pickupDateTime;
    }

    // Not validated: the text is sent exactly as given, so callers format it beforehand.
    public void setPickupDateTime(String value) {
        this.pickupDateTime = value;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String value) {
        this.pickupLocation = value;
    }

    public String getDropoffDateTime() {
        return dropoffDateTime;
    }

    public void setDropoffDateTime(String value) {
        this.dropoffDateTime = value;
    }

    public String getDropoffLocation() {
        return dropoffLocation;
    }

    public void setDropoffLocation(String value) {
        this.dropoffLocation = value;
    }
}

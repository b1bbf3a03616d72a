/*
 * Holds the CancelBooking request that JAXB marshals as a root element, writing the fields
 * directly, credentials first and then the confirmation number.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of CancelBooking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentials",
    "confirmationNumber"
})
@XmlRootElement(name = "CancelBooking")
public class CancelBooking {

    protected Credentials credentials;
    // A primitive int, so it is always written, as 0 when never set.
    protected int confirmationNumber;

}

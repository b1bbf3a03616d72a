/*
 * Unmarshals the reply to ConfirmFromHoldGuestWithOccupancy. JAXB reads its one int result from
 * the ConfirmFromHoldGuestWithOccupancyResult element into the field, and the getter and setter
 * only expose that field.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of ConfirmFromHoldGuestWithOccupancy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "confirmFromHoldGuestWithOccupancyResult"
})
@XmlRootElement(name = "ConfirmFromHoldGuestWithOccupancyResponse")
public class ConfirmFromHoldGuestWithOccupancyResponse {

    // The explicit name maps the capitalised element onto the lower-case field; when the element
    // is missing the value stays 0.
    @XmlElement(name = "ConfirmFromHoldGuestWithOccupancyResult")
    protected int confirmFromHoldGuestWithOccupancyResult;

    public int getConfirmFromHoldGuestWithOccupancyResult() {
        return confirmFromHoldGuestWithOccupancyResult;
    }

    public void setConfirmFromHoldGuestWithOccupancyResult(int value) {
        this.confirmFromHoldGuestWithOccupancyResult = value;
    }

}

/*
 * Receives the GetAvailability reply; JAXB puts the GetAvailabilityResult element into one field
 * that the accessors expose.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of GetAvailability.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getAvailabilityResult"
})
@XmlRootElement(name = "GetAvailabilityResponse")
public class GetAvailabilityResponse {

    // Stays null when the reply has no GetAvailabilityResult element.
    @XmlElement(name = "GetAvailabilityResult")
    protected ArrayOfAvailability getAvailabilityResult;

    // The doubled "Get" comes from putting get in front of the property name
    // getAvailabilityResult.
    public ArrayOfAvailability getGetAvailabilityResult() {
        return getAvailabilityResult;
    }

    public void setGetAvailabilityResult(ArrayOfAvailability value) {
        this.getAvailabilityResult = value;
    }

}

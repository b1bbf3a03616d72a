/*
 * Receives the PutSpaceOnHold reply, a single int that JAXB reads from the PutSpaceOnHoldResult
 * element into the field.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of PutSpaceOnHold.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "putSpaceOnHoldResult"
})
@XmlRootElement(name = "PutSpaceOnHoldResponse")
public class PutSpaceOnHoldResponse {

    // The capitalised element name is mapped onto the field, which stays 0 when the element is
    // absent.
    @XmlElement(name = "PutSpaceOnHoldResult")
    protected int putSpaceOnHoldResult;

    public int getPutSpaceOnHoldResult() {
        return putSpaceOnHoldResult;
    }

    public void setPutSpaceOnHoldResult(int value) {
        this.putSpaceOnHoldResult = value;
    }

}

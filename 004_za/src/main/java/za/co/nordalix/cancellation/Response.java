/*
 * Wraps the one-field cancellation answer that JAXB fills from the Response element; the class
 * only stores the cancelled text and compares it with nothing.
 */
package za.co.nordalix.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cancellation response: {@code Success} when the booking was cancelled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cancelled"
})
@XmlRootElement(name = "Response")
public class Response {

    protected String cancelled;

    public String getCancelled() {
        return cancelled;
    }

    public void setCancelled(String value) {
        this.cancelled = value;
    }
}

/*
 * Holds the booking's contact details as three strings that JAXB maps by field access to child
 * elements in propOrder order; the accessors store and return values with no checks.
 */
package za.co.nordalix.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Who to contact about the booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", propOrder = {
    "contactPerson",
    "contacttel",
    "contactemail"
})
public class Contact {

    // No @XmlElement renames these fields, so each element takes its field name, and a field left
    // null is omitted from the XML.
    protected String contactPerson;
    protected String contacttel;
    protected String contactemail;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String value) {
        this.contactPerson = value;
    }

    public String getContacttel() {
        return contacttel;
    }

    public void setContacttel(String value) {
        this.contacttel = value;
    }

    public String getContactemail() {
        return contactemail;
    }

    public void setContactemail(String value) {
        this.contactemail = value;
    }
}

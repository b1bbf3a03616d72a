/*
 * Describes the renter as eight strings that JAXB maps by field access to child elements of the
 * Renter type, in propOrder order. The accessors store and return values unchanged, and only
 * delcoltel has an explicit element name, so the other elements take their field names.
 */
package za.co.nordalix.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The person who rents the car.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Renter", propOrder = {
    "title",
    "initials",
    "firstName",
    "surName",
    "eMail",
    "renterMail",
    "renterIDNumber",
    "delcoltel"
})
public class Renter {

    protected String title;
    protected String initials;
    protected String firstName;
    protected String surName;
    // eMail and renterMail are separate fields, each written as its own element; nothing copies
    // one into the other.
    protected String eMail;
    protected String renterMail;
    protected String renterIDNumber;
    // Without this annotation the element would be named delcoltel; the upper-case element name is
    // why the accessors are getDELCOLTEL and setDELCOLTEL.
    @XmlElement(name = "DELCOLTEL")
    protected String delcoltel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        this.surName = value;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String value) {
        this.eMail = value;
    }

    public String getRenterMail() {
        return renterMail;
    }

    public void setRenterMail(String value) {
        this.renterMail = value;
    }

    public String getRenterIDNumber() {
        return renterIDNumber;
    }

    public void setRenterIDNumber(String value) {
        this.renterIDNumber = value;
    }

    public String getDELCOLTEL() {
        return delcoltel;
    }

    public void setDELCOLTEL(String value) {
        this.delcoltel = value;
    }
}

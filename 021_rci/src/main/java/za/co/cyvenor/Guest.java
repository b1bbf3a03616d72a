/*
 * Describes one guest of a booking as six string elements in propOrder order, from title to
 * emailAddress. ConfirmFromHoldGuestWithOccupancy uses it for its main guest.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A guest of a booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Guest", propOrder = {
    "title",
    "firstName",
    "surname",
    "telephone1",
    "telephone2",
    "emailAddress"
})
public class Guest {

    protected String title;
    protected String firstName;
    protected String surname;
    // Two phone numbers as free text; nothing here checks their format, and a null one is left out
    // of the XML.
    protected String telephone1;
    protected String telephone2;
    // A plain string, not checked to be an address.
    protected String emailAddress;

    // Each getter returns its field as set, or null when it was never set.
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public void setTelephone1(String value) {
        this.telephone1 = value;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String value) {
        this.telephone2 = value;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

}

/*
 * Holds the request that confirms a hold for a guest and occupancy. JAXB writes the fields
 * directly, in propOrder order, under the ConfirmFromHoldGuestWithOccupancy root element.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of ConfirmFromHoldGuestWithOccupancy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentials",
    "holdNumber",
    "guest",
    "adults",
    "children",
    "additionalGuests"
})
@XmlRootElement(name = "ConfirmFromHoldGuestWithOccupancy")
public class ConfirmFromHoldGuestWithOccupancy {

    protected Credentials credentials;
    protected int holdNumber;
    protected Guest guest;
    // Adults and children are primitive ints, so each is sent even when unset, as 0.
    protected int adults;
    protected int children;
    // The other guests, besides the one in guest.
    protected ArrayOfGuest additionalGuests;

}

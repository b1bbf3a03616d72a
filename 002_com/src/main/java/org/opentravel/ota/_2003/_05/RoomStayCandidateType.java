/*
 * JAXB binding for a room stay candidate: an optional GuestCounts element and a Quantity
 * attribute, each null when absent from the XML and left out on marshalling when null.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStayCandidateType", propOrder = {
    "guestCounts"
})
public class RoomStayCandidateType {

    @XmlElement(name = "GuestCounts")
    protected GuestCountType guestCounts;
    // Integer rather than int, so an absent Quantity stays null instead of reading as 0.
    @XmlAttribute(name = "Quantity")
    protected Integer quantity;

    public GuestCountType getGuestCounts() {
        return guestCounts;
    }

    public void setGuestCounts(GuestCountType value) {
        this.guestCounts = value;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer value) {
        this.quantity = value;
    }
}

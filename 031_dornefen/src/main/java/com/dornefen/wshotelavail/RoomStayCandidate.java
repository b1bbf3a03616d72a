/*
 * Describes a requested room as a GuestCounts child element plus a Quantity attribute.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStayCandidate", propOrder = {"guestCounts"})
public class RoomStayCandidate {

    @XmlElement(name = "GuestCounts")
    protected GuestCounts guestCounts;
    // Quantity is a boxed Integer so that null means the attribute is absent. A primitive int
    // would always write a value, 0 when unset.
    @XmlAttribute(name = "Quantity")
    protected Integer quantity;

    public GuestCounts getGuestCounts() {
        return guestCounts;
    }

    public void setGuestCounts(GuestCounts value) {
        this.guestCounts = value;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer value) {
        this.quantity = value;
    }

}

/*
 * Groups GuestCount entries with an IsPerRoom flag. The entries are child elements, while the flag
 * is an attribute of the enclosing element.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GuestCounts", propOrder = {"guestCount"})
public class GuestCounts {

    @XmlElement(name = "GuestCount")
    protected List<GuestCount> guestCount;
    @XmlAttribute(name = "IsPerRoom")
    protected Boolean isPerRoom;

    // Returns a live list that is created on first use. Add GuestCount objects to it directly.
    public List<GuestCount> getGuestCount() {
        if (guestCount == null) {
            guestCount = new ArrayList<GuestCount>();
        }
        return this.guestCount;
    }

    // Returns null, not false, when IsPerRoom is absent. Callers therefore face three states
    // (true, false, null) and must check for null before unboxing.
    public Boolean isIsPerRoom() {
        return isPerRoom;
    }

    public void setIsPerRoom(Boolean value) {
        this.isPerRoom = value;
    }

}

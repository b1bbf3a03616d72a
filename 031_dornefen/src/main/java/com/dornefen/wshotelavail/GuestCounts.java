/*
 * Holds the repeated GuestCount entries, written in list order.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GuestCounts", propOrder = {"guestCount"})
public class GuestCounts {

    @XmlElement(name = "GuestCount")
    protected List<GuestCount> guestCount;

    public List<GuestCount> getGuestCount() {
        // Allocated on the first read and then reused, so the entries added through the returned
        // list are the ones marshalled.
        if (guestCount == null) {
            guestCount = new ArrayList<GuestCount>();
        }
        return this.guestCount;
    }

}

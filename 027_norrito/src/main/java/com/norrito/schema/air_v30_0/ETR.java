/*
 * Maps one ETR XML element that holds a single booking traveler and any number of Ticket children.
 * JAXB reads and writes the fields directly.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.BookingTraveler;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ETR")
public class ETR {

    @XmlElement(name = "BookingTraveler")
    protected BookingTraveler bookingTraveler;

    @XmlElement(name = "Ticket")
    protected List<Ticket> ticket;

    public BookingTraveler getBookingTraveler() {
        return bookingTraveler;
    }

    public void setBookingTraveler(BookingTraveler value) {
        this.bookingTraveler = value;
    }

    /**
     * Creates the list on the first call and returns that same live list. Tickets are added to it,
     * since the class has no setter for it.
     */
    public List<Ticket> getTicket() {
        if (ticket == null) {
            ticket = new ArrayList<Ticket>();
        }
        return this.ticket;
    }
}

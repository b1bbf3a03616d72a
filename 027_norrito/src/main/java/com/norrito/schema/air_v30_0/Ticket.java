/*
 * Maps a Ticket element whose only data is its TicketNumber attribute; ETR holds it as the item
 * type of its ticket list.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Ticket")
public class Ticket {

    /**
     * Held as a string, so any leading zeros survive a round trip.
     */
    @XmlAttribute(name = "TicketNumber")
    protected String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        this.ticketNumber = value;
    }
}

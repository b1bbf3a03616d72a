/*
 * JAXB binding for ticketing details held in two attributes: a ticket type limited to the
 * TicketingTicketType constants, and a time limit written as xs:dateTime.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ticketing", propOrder = {})
public class Ticketing {

    @XmlAttribute(name = "TicketType")
    protected TicketingTicketType ticketType;
    // The written text follows whichever calendar fields are set; if the timezone is undefined,
    // the dateTime carries no offset.
    @XmlAttribute(name = "TicketTimeLimit")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar ticketTimeLimit;

    public TicketingTicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketingTicketType value) {
        this.ticketType = value;
    }

    public XMLGregorianCalendar getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public void setTicketTimeLimit(XMLGregorianCalendar value) {
        this.ticketTimeLimit = value;
    }

}

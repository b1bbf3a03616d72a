/*
 * Collects the contents of a passenger record: repeatable Traveler, Telephone and Email elements
 * plus a single Ticketing element. The three lists are created lazily and filled through their
 * getters, while Ticketing has an ordinary setter. Because of propOrder, all Traveler elements
 * come first in the XML, then Telephone, then Email, then Ticketing.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PNRData", propOrder = {"traveler", "telephone", "email", "ticketing"})
public class PNRData {

    @XmlElement(name = "Traveler")
    protected List<Traveler> traveler;
    @XmlElement(name = "Telephone")
    protected List<Telephone> telephone;
    @XmlElement(name = "Email")
    protected List<Email> email;
    @XmlElement(name = "Ticketing")
    protected Ticketing ticketing;

    // Returns the live list and creates it on first use. There is no setter, and a list that stays
    // empty emits no Traveler elements.
    public List<Traveler> getTraveler() {
        if (traveler == null) {
            traveler = new ArrayList<Traveler>();
        }
        return this.traveler;
    }

    public List<Telephone> getTelephone() {
        if (telephone == null) {
            telephone = new ArrayList<Telephone>();
        }
        return this.telephone;
    }

    public List<Email> getEmail() {
        if (email == null) {
            email = new ArrayList<Email>();
        }
        return this.email;
    }

    // Null until setTicketing is called, and while it is null the Ticketing element is left out.
    public Ticketing getTicketing() {
        return ticketing;
    }

    public void setTicketing(Ticketing value) {
        this.ticketing = value;
    }

}

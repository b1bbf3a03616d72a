/*
 * Abstract JAXB base of trip events, holding the travel agency and the order that every subclass,
 * such as TripCreated, inherits; @XmlSeeAlso makes TripCreated known to the context.
 */
package com.dortanex.transit._2014a.trip.events;

import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.corporate.TravelAgency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Something that happened to a trip arranged by a travel agency for an order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelArrangementEvent", propOrder = {"travelAgency", "order"})
@XmlSeeAlso({TripCreated.class})
public abstract class TravelArrangementEvent {

    // JAXB reads and writes these fields directly, not through the setters; travelAgency is
    // written before order, and either may be null.
    protected TravelAgency travelAgency;
    protected Order order;

    public TravelAgency getTravelAgency() {
        return travelAgency;
    }

    public void setTravelAgency(TravelAgency value) {
        this.travelAgency = value;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order value) {
        this.order = value;
    }
}

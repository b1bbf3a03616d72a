/*
 * Wrapper holding the itinerary a QuoteRequest requires, marshalled as one element named required.
 * The setter does no checking, so a null itinerary is omitted from the XML.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Itinerary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The travel of a quote request: the itinerary of services required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Travel", propOrder = {
    "required"
})
public class Travel {

    protected Itinerary required;

    public Itinerary getRequired() {
        return required;
    }

    public void setRequired(Itinerary value) {
        this.required = value;
    }

}

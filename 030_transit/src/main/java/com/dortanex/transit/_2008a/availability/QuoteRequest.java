/*
 * Input for a quote request: the requesting company as plain text, a Travel wrapping the required
 * itinerary, and the person arranging the travel, marshalled in that order. Every field is a plain
 * get/set pair with no checks, so a null value is accepted and simply left out of the XML.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.entities.Person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A request for quotes: the requesting company and the travel it requires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteRequest", propOrder = {
    "company",
    "travel",
    "travelArranger"
})
public class QuoteRequest {

    protected String company;
    protected Travel travel;
    protected Person travelArranger;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public Travel getTravel() {
        return travel;
    }

    public void setTravel(Travel value) {
        this.travel = value;
    }

    public Person getTravelArranger() {
        return travelArranger;
    }

    public void setTravelArranger(Person value) {
        this.travelArranger = value;
    }

}

package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The stored quotes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetreiveQuotesResponse", propOrder = {
    "quote",
    "service"
})
@XmlRootElement(name = "retreiveQuotesResponse")
public class RetreiveQuotesResponse {

    // Quote comes from the availability package, which is why the Persistence service also lists
    // that package's ObjectFactory.
    protected List<Quote> quote;
    // propOrder puts every service element after all quote elements in the XML.
    protected List<Service> service;

    /**
     * The live list of quote: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Quote> getQuote() {
        // Null until a quote element is read or this getter runs. No pairing between quotes and
        // services is enforced here.
        if (quote == null) {
            quote = new ArrayList<Quote>();
        }
        return this.quote;
    }

    /**
     * The live list of service: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getService() {
        if (service == null) {
            service = new ArrayList<Service>();
        }
        return this.service;
    }

}

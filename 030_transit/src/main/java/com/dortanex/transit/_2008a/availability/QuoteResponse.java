package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.suppliers.SupplierException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The services available for each requested service, their quotes and the suppliers'
 * exceptions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteResponse", propOrder = {
    "availability",
    "quote",
    "supplierException"
})
public class QuoteResponse {

    // One group for each requested service, per the class description.
    protected List<ServiceAvailabilityGroup> availability;
    // Quotes refer to services by XML ID, so every referred service must also be written in this
    // document, for example among the availability groups. If a service is dropped from there
    // while a quote still refers to it, the IDREF is left unresolved.
    protected List<Quote> quote;
    // Supplier exceptions may appear alongside quotes; the two lists are filled independently.
    protected List<SupplierException> supplierException;

    /**
     * The live list of availability: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServiceAvailabilityGroup> getAvailability() {
        if (availability == null) {
            availability = new ArrayList<ServiceAvailabilityGroup>();
        }
        return this.availability;
    }

    /**
     * The live list of quote: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Quote> getQuote() {
        if (quote == null) {
            quote = new ArrayList<Quote>();
        }
        return this.quote;
    }

    /**
     * The live list of supplierException: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SupplierException> getSupplierException() {
        if (supplierException == null) {
            supplierException = new ArrayList<SupplierException>();
        }
        return this.supplierException;
    }

}

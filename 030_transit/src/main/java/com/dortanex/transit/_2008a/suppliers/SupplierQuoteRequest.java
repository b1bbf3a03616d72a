/*
 * Request bound to the supplierQuoteRequest root element, pairing one quote request with any
 * number of client service provider preferences, bound by field in that order.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#provideQuote.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierQuoteRequest", propOrder = {
    "quoteRequest",
    "serviceProviderPref"
})
@XmlRootElement(name = "supplierQuoteRequest")
public class SupplierQuoteRequest {

    // Set through the setter, and may stay null because nothing here checks it.
    protected QuoteRequest quoteRequest;
    // There is no setter, so callers add preferences through getServiceProviderPref. A request
    // unmarshalled without such elements keeps this null until that getter creates the list.
    protected List<ClientServiceProviderPreference> serviceProviderPref;

    public QuoteRequest getQuoteRequest() {
        return quoteRequest;
    }

    public void setQuoteRequest(QuoteRequest value) {
        this.quoteRequest = value;
    }

    /**
     * The live list of serviceProviderPref: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ClientServiceProviderPreference> getServiceProviderPref() {
        if (serviceProviderPref == null) {
            serviceProviderPref = new ArrayList<ClientServiceProviderPreference>();
        }
        return this.serviceProviderPref;
    }

}

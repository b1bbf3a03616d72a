/*
 * Response bound to the supplierQuoteResponse root element, wrapping a single quote response that
 * callers set and read through plain accessors. The field is bound directly and may be null.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.availability.QuoteResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of Supplier#provideQuote.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierQuoteResponse", propOrder = {
    "quoteResponse"
})
@XmlRootElement(name = "supplierQuoteResponse")
public class SupplierQuoteResponse {

    protected QuoteResponse quoteResponse;

    public QuoteResponse getQuoteResponse() {
        return quoteResponse;
    }

    public void setQuoteResponse(QuoteResponse value) {
        this.quoteResponse = value;
    }

}

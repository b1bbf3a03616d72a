package com.dortanex.transit._2008a.persistence;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for stored invoices by their URIs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInvoicesRequest", propOrder = {
    "invoice"
})
@XmlRootElement(name = "retrieveInvoicesRequest")
public class RetrieveInvoicesRequest {

    // Each entry is an invoice URI. An empty list marshals as no invoice elements.
    protected List<String> invoice;

    /**
     * The live list of invoice: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getInvoice() {
        // Created on first call and returned live, so callers add URIs straight into the request.
        if (invoice == null) {
            invoice = new ArrayList<String>();
        }
        return this.invoice;
    }

}

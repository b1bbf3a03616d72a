package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.booking.Invoice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The stored invoices asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInvoicesResponse", propOrder = {
    "invoice"
})
@XmlRootElement(name = "retrieveInvoicesResponse")
public class RetrieveInvoicesResponse {

    // Entries keep the order in which they appear in the XML.
    protected List<Invoice> invoice;

    /**
     * The live list of invoice: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Invoice> getInvoice() {
        // Null until an invoice element is read or this getter runs.
        if (invoice == null) {
            invoice = new ArrayList<Invoice>();
        }
        return this.invoice;
    }

}

/*
 * Detail bean for the Persistence noSuchInvoice fault, which retrieveInvoices and
 * retrieveBookingConfirmationForInvoice can raise; JAXB binds its one field directly.
 */
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the NoSuchInvoice fault of the Persistence service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoSuchInvoice", propOrder = {
    "invoice"
})
public class NoSuchInvoice {

    // The invoice that is not stored; null unless set.
    protected String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

}

package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the NoBookingConfirmationForInvoice fault: the invoice that no stored booking confirmation holds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoBookingConfirmationForInvoice", propOrder = {
    "invoice"
})
public class NoBookingConfirmationForInvoice {

    // The invoice that no stored confirmation holds, as a plain string that is not checked here.
    protected String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

}

/*
 * Root-element request of Persistence.retrieveBookingConfirmationForInvoice. It is sent as a bare
 * SOAP body part, so its element name and namespace must match that operation's @WebParam.
 */
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the stored booking confirmation that holds an invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveBookingConfirmationForInvoiceRequest", propOrder = {"invoice"})
@XmlRootElement(name = "retrieveBookingConfirmationForInvoiceRequest")
public class RetrieveBookingConfirmationForInvoiceRequest {

    // The identifier of the invoice to look up, marshalled as the sole child element.
    protected String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

}

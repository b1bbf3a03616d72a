/*
 * Abstract base for payment outcomes holding uri, invoice and amount; JAXB binds the fields
 * directly, in that element order, and the accessors just get and set them.
 */
package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.Cost;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of a payment instruction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentResult", propOrder = {
    "uri",
    "invoice",
    "amount"
})
@XmlSeeAlso({
    // Lets a JAXB context that knows this abstract type also bind its two concrete subtypes
    // wherever a PaymentResult is declared.
    Receipt.class,
    PaymentException.class
})
public abstract class PaymentResult {

    protected String uri;
    protected String invoice;
    protected Cost amount;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

    public Cost getAmount() {
        return amount;
    }

    public void setAmount(Cost value) {
        this.amount = value;
    }

}

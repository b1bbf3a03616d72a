/*
 * A PaymentMechanism that names funds a payment processor already holds for a merchant, using the
 * processor's own reference; it stores the three strings and does no lookup of its own.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Funds that a payment processor holds for a merchant, named by the processor's own reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservedFundsReference", propOrder = {
    "paymentProcessor",
    "merchant",
    "reference"
})
public class ReservedFundsReference extends PaymentMechanism {

    protected String paymentProcessor;
    protected String merchant;
    // Meaningful only together with paymentProcessor, because the reference is that processor's
    // own.
    protected String reference;

    public String getPaymentProcessor() {
        return paymentProcessor;
    }

    public void setPaymentProcessor(String value) {
        this.paymentProcessor = value;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String value) {
        this.merchant = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

}

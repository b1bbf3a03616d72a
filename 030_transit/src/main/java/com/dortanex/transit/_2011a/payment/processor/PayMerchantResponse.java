/*
 * Carries the reply to a merchant payment as the root element payMerchantResponse: the two caller
 * references, the processor's reference, when the transaction happened and the amount paid.
 * Several fields have only setters, which is enough for whoever builds the reply, and field access
 * still marshals and unmarshals all of them.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.payment.Cost;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Output of PaymentProcessor#payMerchant: the amount paid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PayMerchantResponse", propOrder = {
    "clientTransactionReference",
    "merchantTransactionReference",
    "paymentProcessorTransactionReference",
    "transactionDateTime",
    "amount"
})
@XmlRootElement(name = "payMerchantResponse")
public class PayMerchantResponse {

    // This field and merchantTransactionReference have the same names as the request's fields, so
    // their values can be copied across.
    protected String clientTransactionReference;
    protected String merchantTransactionReference;
    protected String paymentProcessorTransactionReference;
    // Written as xs:dateTime, and the setter keeps the calendar object it is passed rather than a
    // copy.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transactionDateTime;
    // Uses the same Cost type as the request's amount.
    protected Cost amount;

    public void setClientTransactionReference(String value) {
        this.clientTransactionReference = value;
    }

    public void setMerchantTransactionReference(String value) {
        this.merchantTransactionReference = value;
    }

    public String getPaymentProcessorTransactionReference() {
        return paymentProcessorTransactionReference;
    }

    public void setPaymentProcessorTransactionReference(String value) {
        this.paymentProcessorTransactionReference = value;
    }

    public void setTransactionDateTime(XMLGregorianCalendar value) {
        this.transactionDateTime = value;
    }

    public Cost getAmount() {
        return amount;
    }

    public void setAmount(Cost value) {
        this.amount = value;
    }

}

/*
 * Carries the reply to a release as the root element releaseFundsResponse: the client reference,
 * the processor's reference, the transaction time and the released amount as a Cost. Only
 * releasedAmount has a getter; the others are set by whoever builds the reply and reach the XML
 * through field access.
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
 * Output of PaymentProcessor#releaseFunds: the amount released.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseFundsResponse", propOrder = {
    "clientTransactionReference",
    "paymentProcessorTransactionReference",
    "transactionDateTime",
    "releasedAmount"
})
@XmlRootElement(name = "releaseFundsResponse")
public class ReleaseFundsResponse {

    protected String clientTransactionReference;
    protected String paymentProcessorTransactionReference;
    // Written as xs:dateTime, so the calendar's time fields and any timezone go out with the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transactionDateTime;
    // Takes the element name releasedAmount, whereas the pay response uses amount.
    protected Cost releasedAmount;

    public void setClientTransactionReference(String value) {
        this.clientTransactionReference = value;
    }

    public void setPaymentProcessorTransactionReference(String value) {
        this.paymentProcessorTransactionReference = value;
    }

    public void setTransactionDateTime(XMLGregorianCalendar value) {
        this.transactionDateTime = value;
    }

    public Cost getReleasedAmount() {
        return releasedAmount;
    }

    public void setReleasedAmount(Cost value) {
        this.releasedAmount = value;
    }

}

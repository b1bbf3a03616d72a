/*
 * Carries the reply to a reservation as the root element reserveFundsResponse: the two caller
 * references, the processor's reference, when the reservation happened and the resulting
 * ReservedFundsReference. ReleaseFundsRequest takes that reservation as its funds. Three fields
 * have only setters, and field access still carries them through marshalling and unmarshalling.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.payment.ReservedFundsReference;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Output of PaymentProcessor#reserveFunds: the reservation to pay or release with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReserveFundsResponse", propOrder = {
    "clientTransactionReference",
    "merchantTransactionReference",
    "paymentProcessorTransactionReference",
    "transactionDateTime",
    "reservation"
})
@XmlRootElement(name = "reserveFundsResponse")
public class ReserveFundsResponse {

    protected String clientTransactionReference;
    protected String merchantTransactionReference;
    protected String paymentProcessorTransactionReference;
    // Bound as xs:dateTime; the setter stores the caller's calendar object itself, so later
    // changes to that object show here.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transactionDateTime;
    // Has the same type as ReleaseFundsRequest.funds, so it can be passed there as it is; when
    // null, no reservation element is written.
    protected ReservedFundsReference reservation;

    public String getClientTransactionReference() {
        return clientTransactionReference;
    }

    public void setClientTransactionReference(String value) {
        this.clientTransactionReference = value;
    }

    public void setMerchantTransactionReference(String value) {
        this.merchantTransactionReference = value;
    }

    public void setPaymentProcessorTransactionReference(String value) {
        this.paymentProcessorTransactionReference = value;
    }

    public void setTransactionDateTime(XMLGregorianCalendar value) {
        this.transactionDateTime = value;
    }

    public ReservedFundsReference getReservation() {
        return reservation;
    }

    public void setReservation(ReservedFundsReference value) {
        this.reservation = value;
    }

}

/*
 * Wraps one PaymentMechanism as the root element validatePaymentMechanismRequest; the reply,
 * ValidatePaymentMechanismResponse, gives a valid flag and a live list of problems.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.payment.PaymentMechanism;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of PaymentProcessor#validatePaymentMechanism.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidatePaymentMechanismRequest", propOrder = {
    "paymentMechanism"
})
@XmlRootElement(name = "validatePaymentMechanismRequest")
public class ValidatePaymentMechanismRequest {

    // Null when unset, and the element is then left out, which sends an empty request.
    protected PaymentMechanism paymentMechanism;

    public PaymentMechanism getPaymentMechanism() {
        return paymentMechanism;
    }

    public void setPaymentMechanism(PaymentMechanism value) {
        this.paymentMechanism = value;
    }

}

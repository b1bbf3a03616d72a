/*
 * Pairs the Person who starts a payment with the PaymentMechanism that pays it;
 * ReserveFundsRequest and PayMerchantRequest both take it as their source.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.PaymentMechanism;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Where the funds come from: the payment mechanism and who initiates the payment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentSource", propOrder = {
    "initiator",
    "mechanism"
})
public class PaymentSource {

    // Written before mechanism, as propOrder requires; either field may be null, and it is then
    // left out.
    protected Person initiator;
    protected PaymentMechanism mechanism;

    public Person getInitiator() {
        return initiator;
    }

    public void setInitiator(Person value) {
        this.initiator = value;
    }

    public PaymentMechanism getMechanism() {
        return mechanism;
    }

    public void setMechanism(PaymentMechanism value) {
        this.mechanism = value;
    }

}

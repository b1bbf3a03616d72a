/*
 * Forms the base of the problem hierarchy that InvalidPaymentMechanism and
 * ValidatePaymentMechanismResponse hold in their lists, and gives each of its four subclasses a
 * free-text description.
 */
package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A problem with a payment mechanism.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMechanismProblem", propOrder = {
    "description"
})
@XmlSeeAlso({
    // These subclasses must be listed so that a list of PaymentMechanismProblem can hold them and
    // read them back, each one marked by xsi:type.
    InvalidCardAttribute.class,
    InstitutionalRefusal.class,
    UnauthorisedUsage.class,
    UnsupportedPaymentMechanism.class
})
public class PaymentMechanismProblem {

    protected String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}

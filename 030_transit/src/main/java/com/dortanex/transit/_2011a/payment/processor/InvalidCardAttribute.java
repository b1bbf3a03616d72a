/*
 * Names which card attribute a payment mechanism problem concerns, alongside the description it
 * inherits.
 */
package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A card attribute that is missing or wrong.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidCardAttribute", propOrder = {
    "attribute"
})
public class InvalidCardAttribute extends PaymentMechanismProblem {

    // Holds one of the three CardAttribute constants; when null, the element is left out of the
    // XML.
    protected CardAttribute attribute;

    public CardAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(CardAttribute value) {
        this.attribute = value;
    }

}

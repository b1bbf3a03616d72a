package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A means of payment: a card, or funds already reserved by a payment processor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMechanism", propOrder = {})
@XmlSeeAlso({
    Card.class,
    ReservedFundsReference.class
})
public abstract class PaymentMechanism {


}

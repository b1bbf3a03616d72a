package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A way of paying (or of guaranteeing a booking).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMechanism", propOrder = {})
@XmlSeeAlso({
    Card.class
})
public abstract class PaymentMechanism {

}

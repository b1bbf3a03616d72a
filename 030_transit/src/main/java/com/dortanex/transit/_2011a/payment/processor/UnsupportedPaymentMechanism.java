package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A mechanism that the payment processor does not support.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnsupportedPaymentMechanism", propOrder = {})
public class UnsupportedPaymentMechanism extends PaymentMechanismProblem {


}

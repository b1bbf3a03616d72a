package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The mechanism may not be used for this payment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnauthorisedUsage", propOrder = {})
public class UnauthorisedUsage extends PaymentMechanismProblem {


}

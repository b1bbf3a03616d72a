package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the InsufficientFunds fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsufficientFunds", propOrder = {})
public class InsufficientFunds {


}

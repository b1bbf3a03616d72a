/*
 * A PaymentMechanism with no data of its own: its type alone records that payment is in cash.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cash")
public class Cash extends PaymentMechanism {

}

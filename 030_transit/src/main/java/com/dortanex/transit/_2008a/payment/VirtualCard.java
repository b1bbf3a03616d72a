package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A card issued for one booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualCard")
public class VirtualCard extends Card {


}

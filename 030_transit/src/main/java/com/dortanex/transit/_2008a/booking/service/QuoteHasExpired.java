package com.dortanex.transit._2008a.booking.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the QuoteHasExpired fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteHasExpired", propOrder = {})
public class QuoteHasExpired {

}

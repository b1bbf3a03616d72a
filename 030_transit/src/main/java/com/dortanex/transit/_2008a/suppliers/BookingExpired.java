package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the BookingExpired fault of the Supplier service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingExpired", propOrder = {})
public class BookingExpired {

}

package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the BookingDoesNotExist fault of the BookingCredentialManager service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingDoesNotExist", propOrder = {})
public class BookingDoesNotExist {

}

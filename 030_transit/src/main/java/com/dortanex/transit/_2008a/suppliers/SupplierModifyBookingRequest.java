package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#modify.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierModifyBookingRequest", propOrder = {})
@XmlRootElement(name = "supplierModifyBookingRequest")
public class SupplierModifyBookingRequest {

}

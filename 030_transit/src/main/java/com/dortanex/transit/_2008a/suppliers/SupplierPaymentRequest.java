package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#pay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentRequest", propOrder = {})
@XmlRootElement(name = "supplierPaymentRequest")
public class SupplierPaymentRequest {

}

package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of Supplier#pay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentResponse", propOrder = {})
@XmlRootElement(name = "supplierPaymentResponse")
public class SupplierPaymentResponse {

}

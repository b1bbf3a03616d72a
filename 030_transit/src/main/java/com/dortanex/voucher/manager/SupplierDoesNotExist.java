package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the SupplierDoesNotExist_Exception fault of the VoucherManager service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierDoesNotExist", propOrder = {})
public class SupplierDoesNotExist {

}

package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the CompanyDoesNotUseVouchers fault of the VoucherManager service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyDoesNotUseVouchers")
public class CompanyDoesNotUseVouchers {

}

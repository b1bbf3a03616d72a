package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells that the voucher is checked in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckInVoucherResponse")
@XmlRootElement(name = "checkInVoucherResponse")
public class CheckInVoucherResponse {

}

package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Answer to a check-in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckInVoucherResponse", propOrder = {})
@XmlRootElement(name = "checkInVoucherResponse")
public class CheckInVoucherResponse {

}

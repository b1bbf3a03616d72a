package com.dortanex.zalvedor.vouchers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Schema type listed in the ObjectFactory, which nothing uses; no code reads its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckOutNextAvailableVoucherRequest")
public class CheckOutNextAvailableVoucherRequest {
}

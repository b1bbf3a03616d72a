package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether an invoice has been paid.
 */
@XmlType(name = "SettlementStatus")
@XmlEnum
public enum SettlementStatus {

    SETTLED,
    UNSETTLED;

}

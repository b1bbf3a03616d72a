package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a rate is the company's own negotiated (private) rate.
 */
@XmlType(name = "RateType")
@XmlEnum
public enum RateType {

    PRIVATE;

}

package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of a payment card.
 */
@XmlType(name = "CardType")
@XmlEnum
public enum CardType {

    CREDIT,
    DEBIT;

    /**
     * The XML value is the constant's name, e.g. CREDIT.
     */
    public String value() {
        return name();
    }

}

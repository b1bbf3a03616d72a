package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The attributes of a card that a problem can name.
 */
@XmlType(name = "CardAttribute")
@XmlEnum
public enum CardAttribute {

    /**
     * The constant names are the XML values, so renaming one changes the wire format.
     */
    CARD_NUMBER,
    EXPIRY_DATE,
    SERIES_CODE;

}

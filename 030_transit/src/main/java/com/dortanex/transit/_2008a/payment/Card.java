/*
 * A PaymentMechanism that describes a payment card: holder name, issuer, credit or debit type,
 * number, series code and validity period, each with a plain getter and setter and no checks. JAXB
 * binds the fields directly, and XmlSeeAlso makes VirtualCard known to any context that includes
 * Card.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2008a.time.BoundedTimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A payment card.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Card", propOrder = {
    "cardHolderName",
    "issuer",
    "type",
    "number",
    "seriesCode",
    "validityPeriod"
})
@XmlSeeAlso({
    VirtualCard.class
})
public class Card extends PaymentMechanism {

    protected String cardHolderName;
    protected String issuer;
    // Null when unset; CardType has only CREDIT and DEBIT.
    protected CardType type;
    // Kept as a string, so leading zeros are preserved.
    protected String number;
    protected String seriesCode;
    // Null when no validity period is known; this class does not compare it with any date.
    protected BoundedTimeFrame validityPeriod;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String value) {
        this.cardHolderName = value;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String value) {
        this.issuer = value;
    }

    public CardType getType() {
        return type;
    }

    public void setType(CardType value) {
        this.type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String value) {
        this.seriesCode = value;
    }

    public BoundedTimeFrame getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(BoundedTimeFrame value) {
        this.validityPeriod = value;
    }

}

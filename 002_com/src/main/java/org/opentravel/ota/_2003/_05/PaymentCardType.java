/*
 * Binds PaymentCardType: CardHolderName is the only child element, and CardCode, CardType,
 * CardNumber and ExpireDate are attributes. Each value is stored as the exact string given, with
 * no parsing or format checks.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentCardType", propOrder = {
    "cardHolderName"
})
public class PaymentCardType {

    @XmlElement(name = "CardHolderName")
    protected String cardHolderName;
    @XmlAttribute(name = "CardCode")
    protected String cardCode;
    @XmlAttribute(name = "CardType")
    protected String cardType;
    // Kept as text, so leading zeros and any grouping characters pass unchanged through a marshal
    // and unmarshal round trip.
    @XmlAttribute(name = "CardNumber")
    protected String cardNumber;
    // A String rather than a date type, so any text the message carries is accepted, and date
    // arithmetic needs it parsed first.
    @XmlAttribute(name = "ExpireDate")
    protected String expireDate;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String value) {
        this.cardHolderName = value;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String value) {
        this.cardCode = value;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String value) {
        this.expireDate = value;
    }
}

/*
 * Enquiry element nested in V_XML. Every field is a string attribute except the Result child, and
 * any attribute left null is omitted when the element is marshalled.
 */
package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An enquiry (PAN: is this card good?).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VxmlEnquiry", propOrder = {
    "result"
})
public class VxmlEnquiry {

    // The only child element, hence the single propOrder entry; holds the outcome that comes back
    // in a response.
    @XmlElement(name = "Result")
    protected VxmlResult result;
    // Decides what the enquiry does; the class makes no check on the value.
    @XmlAttribute(name = "Command")
    protected String command;
    // Has a setter but no getter, as do issuer and cardType; values read from a response still
    // land in these fields, but no getter exposes them.
    @XmlAttribute(name = "ApplicationID")
    protected String applicationID;
    @XmlAttribute(name = "PAN")
    protected String pan;
    @XmlAttribute(name = "CardSecurityCode")
    protected String cardSecurityCode;
    // Kept as text, so callers format it themselves before setting it.
    @XmlAttribute(name = "ExpiryDate")
    protected String expiryDate;
    @XmlAttribute(name = "Issuer")
    protected String issuer;
    @XmlAttribute(name = "CardType")
    protected String cardType;

    public VxmlResult getResult() {
        return result;
    }

    public void setResult(VxmlResult value) {
        this.result = value;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String value) {
        this.command = value;
    }

    public void setApplicationID(String value) {
        this.applicationID = value;
    }

    public String getPAN() {
        return pan;
    }

    public void setPAN(String value) {
        this.pan = value;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        this.cardSecurityCode = value;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    public void setIssuer(String value) {
        this.issuer = value;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

}

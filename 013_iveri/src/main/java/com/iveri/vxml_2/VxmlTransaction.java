/*
 * Transaction element nested in V_XML. JAXB maps each string field to one attribute and the result
 * field to the only child element. Null attributes are left out when marshalling, so a request
 * carries only what the caller set. Nothing here validates the attribute values or checks how they
 * depend on each other.
 */
package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A transaction (Authorisation, Debit, AuthorisationReversal, ...); Amount in cents, ExpiryDate MMyyyy, AcquirerDate yyyyMMdd, AcquirerTime HHmmss.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VxmlTransaction", propOrder = {
    "result"
})
public class VxmlTransaction {

    // The only child element; unmarshalling fills it with this transaction's own outcome, which is
    // separate from any document-level Result in Vxml.
    @XmlElement(name = "Result")
    protected VxmlResult result;
    // Names the operation to run; the string is sent as set, with no check against a list of
    // commands.
    @XmlAttribute(name = "Command")
    protected String command;
    @XmlAttribute(name = "ApplicationID")
    protected String applicationID;
    // A string, so callers convert money themselves: 150.00 becomes "15000" in cents, with no
    // separator or decimal point.
    @XmlAttribute(name = "Amount")
    protected String amount;
    // Passed through as text; this class neither validates nor defaults the currency.
    @XmlAttribute(name = "Currency")
    protected String currency;
    @XmlAttribute(name = "PAN")
    protected String pan;
    // Six characters for MMyyyy, month first with a leading zero: month 3 gives "03" followed by
    // the four-digit year.
    @XmlAttribute(name = "ExpiryDate")
    protected String expiryDate;
    @XmlAttribute(name = "CardSecurityCode")
    protected String cardSecurityCode;
    @XmlAttribute(name = "Association")
    protected String association;
    // Setter-only, like merchantTrace and customerReferenceIdentifier. These attributes can be
    // written into requests, and values read back land in the fields with no getter to read them.
    @XmlAttribute(name = "CardType")
    protected String cardType;
    @XmlAttribute(name = "MerchantReference")
    protected String merchantReference;
    @XmlAttribute(name = "MerchantTrace")
    protected String merchantTrace;
    @XmlAttribute(name = "CustomerReferenceIdentifier")
    protected String customerReferenceIdentifier;
    // TransactionIndex, ReconReference and RequestID each have a getter and a setter, so they can
    // be read from a response and set again on a later request.
    @XmlAttribute(name = "TransactionIndex")
    protected String transactionIndex;
    @XmlAttribute(name = "ReconReference")
    protected String reconReference;
    @XmlAttribute(name = "RequestID")
    protected String requestID;
    // Date and time arrive as separate attributes, so a full timestamp needs both strings read
    // together.
    @XmlAttribute(name = "AcquirerDate")
    protected String acquirerDate;
    @XmlAttribute(name = "AcquirerTime")
    protected String acquirerTime;

    public VxmlResult getResult() {
        return result;
    }

    public void setResult(VxmlResult value) {
        this.result = value;
    }

    public String getCommand() {
        return command;
    }

    // Replaces the previous value; nothing here ties a command to the attributes it needs.
    public void setCommand(String value) {
        this.command = value;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public void setApplicationID(String value) {
        this.applicationID = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public String getPAN() {
        return pan;
    }

    public void setPAN(String value) {
        this.pan = value;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        this.cardSecurityCode = value;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String value) {
        this.association = value;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public void setMerchantReference(String value) {
        this.merchantReference = value;
    }

    public void setMerchantTrace(String value) {
        this.merchantTrace = value;
    }

    public void setCustomerReferenceIdentifier(String value) {
        this.customerReferenceIdentifier = value;
    }

    public String getTransactionIndex() {
        return transactionIndex;
    }

    public void setTransactionIndex(String value) {
        this.transactionIndex = value;
    }

    public String getReconReference() {
        return reconReference;
    }

    public void setReconReference(String value) {
        this.reconReference = value;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public String getAcquirerDate() {
        return acquirerDate;
    }

    public void setAcquirerDate(String value) {
        this.acquirerDate = value;
    }

    public String getAcquirerTime() {
        return acquirerTime;
    }

    public void setAcquirerTime(String value) {
        this.acquirerTime = value;
    }

}

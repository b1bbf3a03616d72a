package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.RateSource;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A priced offer for one or more available services. The services are referred to by
 * their XML ID (see ObjectFactory#createQuoteService).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quote", propOrder = {
    "id",
    "uri",
    "source",
    "bookVia",
    "service",
    "costComponent",
    "rateSource",
    "settlementOption",
    "termsAndConditionsOfAcceptance",
    "expiry",
    "supportedLoyaltyPrograms",
    "guaranteeOption",
    "unitsAvailable",
    "unitsInTotal",
    "supplierIdentifier"
})
public class Quote {

    // A plain element, not an XML ID, so nothing can refer to a quote by IDREF.
    protected String id;
    protected String uri;
    protected String source;
    protected List<String> bookVia;
    // Entries must come from ObjectFactory.createQuoteService, whose element name and scope this
    // reference matches. The wrapped value is the service object, and it is written as its ID.
    @XmlElementRef(name = "service", namespace = "http://dortanex.com/transIT/2008A/availability", type = JAXBElement.class)
    protected List<JAXBElement<Object>> service;
    protected List<CostComponent> costComponent;
    protected RateSource rateSource;
    // settlementOption and guaranteeOption share the PaymentIndicator type but are separate lists
    // with separate elements.
    protected List<PaymentIndicator> settlementOption;
    protected String termsAndConditionsOfAcceptance;
    // Written as xs:dateTime; null when the quote states no expiry.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiry;
    protected List<String> supportedLoyaltyPrograms;
    protected List<PaymentIndicator> guaranteeOption;
    // Unbounded integers, each null when not given. They are set independently of each other.
    protected BigInteger unitsAvailable;
    protected BigInteger unitsInTotal;
    protected String supplierIdentifier;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    /**
     * The live list of bookVia: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getBookVia() {
        if (bookVia == null) {
            bookVia = new ArrayList<String>();
        }
        return this.bookVia;
    }

    /**
     * The live list of service: changes to it are changes to this object. Created on first use, never null.
     */
    public List<JAXBElement<Object>> getService() {
        // Each entry refers by ID to a Service. That service must carry an id and be written
        // elsewhere in the same document.
        if (service == null) {
            service = new ArrayList<JAXBElement<Object>>();
        }
        return this.service;
    }

    /**
     * The live list of costComponent: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CostComponent> getCostComponent() {
        if (costComponent == null) {
            costComponent = new ArrayList<CostComponent>();
        }
        return this.costComponent;
    }

    public RateSource getRateSource() {
        return rateSource;
    }

    public void setRateSource(RateSource value) {
        this.rateSource = value;
    }

    /**
     * The live list of settlementOption: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentIndicator> getSettlementOption() {
        if (settlementOption == null) {
            settlementOption = new ArrayList<PaymentIndicator>();
        }
        return this.settlementOption;
    }

    public String getTermsAndConditionsOfAcceptance() {
        return termsAndConditionsOfAcceptance;
    }

    public void setTermsAndConditionsOfAcceptance(String value) {
        this.termsAndConditionsOfAcceptance = value;
    }

    public XMLGregorianCalendar getExpiry() {
        return expiry;
    }

    // Keeps the caller's calendar object. XMLGregorianCalendar is mutable, so later changes to it
    // show up here.
    public void setExpiry(XMLGregorianCalendar value) {
        this.expiry = value;
    }

    /**
     * The live list of supportedLoyaltyPrograms: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getSupportedLoyaltyPrograms() {
        if (supportedLoyaltyPrograms == null) {
            supportedLoyaltyPrograms = new ArrayList<String>();
        }
        return this.supportedLoyaltyPrograms;
    }

    /**
     * The live list of guaranteeOption: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentIndicator> getGuaranteeOption() {
        if (guaranteeOption == null) {
            guaranteeOption = new ArrayList<PaymentIndicator>();
        }
        return this.guaranteeOption;
    }

    public BigInteger getUnitsAvailable() {
        return unitsAvailable;
    }

    public void setUnitsAvailable(BigInteger value) {
        this.unitsAvailable = value;
    }

    public BigInteger getUnitsInTotal() {
        return unitsInTotal;
    }

    public void setUnitsInTotal(BigInteger value) {
        this.unitsInTotal = value;
    }

    public String getSupplierIdentifier() {
        return supplierIdentifier;
    }

    public void setSupplierIdentifier(String value) {
        this.supplierIdentifier = value;
    }

}

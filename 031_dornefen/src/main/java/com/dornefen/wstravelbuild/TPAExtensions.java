/*
 * JAXB binding for the extension block: up to three child elements, Provider, PNRData and
 * ConfirmationNumber, written in that order when set.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The schema type name keeps its underscore (TPA_Extensions); only the Java class name drops it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPA_Extensions", propOrder = {"provider", "pnrData", "confirmationNumber"})
public class TPAExtensions {

    @XmlElement(name = "Provider")
    protected Provider provider;
    @XmlElement(name = "PNRData")
    protected PNRData pnrData;
    @XmlElement(name = "ConfirmationNumber")
    protected String confirmationNumber;

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider value) {
        this.provider = value;
    }

    public PNRData getPNRData() {
        return pnrData;
    }

    public void setPNRData(PNRData value) {
        this.pnrData = value;
    }

    // The confirmation number is kept as text, so leading zeros or letters pass through unchanged.
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String value) {
        this.confirmationNumber = value;
    }

}

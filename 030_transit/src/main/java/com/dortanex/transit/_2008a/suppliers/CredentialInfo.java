/*
 * Holds one credential entry for binding to XML: a uri, corporate info, the credential, a rate
 * type and a name. JAXB reads and writes the fields directly in the propOrder sequence, and the
 * accessors are plain getters and setters with no checks.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.payment.RateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A login credential of a company at a supplier. The credential itself is the supplier's own
 * structure (an XML element, or the supplier's login object).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialInfo", propOrder = {
    "uri",
    "corporateInfo",
    "credential",
    "rateType",
    "name"
})
public class CredentialInfo {

    protected String uri;
    protected String corporateInfo;
    // Only credential is marked required, so the schema expects this element. Because it is typed
    // Object, any value set here must be a type the JAXB context can bind, and the setter accepts
    // null without complaint.
    @XmlElement(required = true)
    protected Object credential;
    protected RateType rateType;
    protected String name;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String value) {
        this.corporateInfo = value;
    }

    public Object getCredential() {
        return credential;
    }

    public void setCredential(Object value) {
        this.credential = value;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(RateType value) {
        this.rateType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}

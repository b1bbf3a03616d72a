/*
 * Describes where a quoted rate comes from: its code, the credential it was quoted under, its
 * owner, whether it is private or published, a name, a description and any embedded statements.
 * JAXB binds the fields directly in the declared order, and every field except meta has a plain
 * getter and setter.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Where a rate comes from: rate code, the credential it was quoted under and the rate's owner.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateSource", propOrder = {
    "rateCode",
    "credential",
    "rateOwner",
    "rateType",
    "name",
    "description",
    "meta"
})
public class RateSource {

    protected String rateCode;
    protected String credential;
    protected String rateOwner;
    // RateType has PRIVATE and PUBLISHED; RateType.fromValue matches in any case, so "Private"
    // gives PRIVATE.
    protected RateType rateType;
    protected String name;
    protected String description;
    // There is no setter, and it stays null until getMeta is first called, so callers add
    // statements through the list that getter returns.
    protected List<EmbeddedAtomicStatement> meta;

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String value) {
        this.rateCode = value;
    }

    public String getCredential() {
        return credential;
    }

    public void setCredential(String value) {
        this.credential = value;
    }

    public String getRateOwner() {
        return rateOwner;
    }

    public void setRateOwner(String value) {
        this.rateOwner = value;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The live list of meta: changes to it are changes to this object. Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

}

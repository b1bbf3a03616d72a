package com.dortanex.transit._2008a.entities;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.contact.CommunicationChannel;

import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person taking part in travel (traveller, driver, travel arranger).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Person", propOrder = {
    "name",
    "contact",
    "legalDocument",
    "meta",
    "affiliation",
    "ageGroup",
    "gender"
})
public class Person extends Entity {

    protected PersonName name;
    protected List<CommunicationChannel> contact;
    protected List<LegalDocument> legalDocument;
    protected List<EmbeddedAtomicStatement> meta;
    protected List<Affiliation> affiliation;
    protected AgeGroup ageGroup;
    protected Gender gender;

    public PersonName getName() {
        return name;
    }

    public void setName(PersonName value) {
        this.name = value;
    }

    /**
     * The live list of contact: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CommunicationChannel> getContact() {
        if (contact == null) {
            contact = new ArrayList<CommunicationChannel>();
        }
        return this.contact;
    }

    /**
     * The live list of legalDocument: changes to it are changes to this object. Created on first use, never null.
     */
    public List<LegalDocument> getLegalDocument() {
        if (legalDocument == null) {
            legalDocument = new ArrayList<LegalDocument>();
        }
        return this.legalDocument;
    }

    /**
     * The live list of statements embedded in this person (tags such as a consultant code).
     * Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

    /**
     * The live list of affiliation: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Affiliation> getAffiliation() {
        if (affiliation == null) {
            affiliation = new ArrayList<Affiliation>();
        }
        return this.affiliation;
    }

    public AgeGroup getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(AgeGroup value) {
        this.ageGroup = value;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        this.gender = value;
    }

}

/*
 * A JAXB-bound base type for a person's legal documents that holds just an identifier string;
 * XmlSeeAlso makes IdentityDocument known to any context built from this class.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A legal document of a person (ID book, passport, ...).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegalDocument", propOrder = {
    "identifier"
})
@XmlSeeAlso({
    IdentityDocument.class
})
public class LegalDocument {

    protected String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

}

/*
 * JAXB bean for one predicate and value pair, bound by field access in the metadata namespace;
 * predicate is written before value, as propOrder lists.
 */
package com.dortanex.transit._2012a.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A statement (predicate and value) embedded in the object that it is about.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmbeddedAtomicStatement", propOrder = {"predicate", "value"})
public class EmbeddedAtomicStatement {

    // Both fields are plain strings with no check; a null one is left out when marshalled.
    protected String predicate;
    protected String value;

    public String getPredicate() {
        return predicate;
    }

    public void setPredicate(String value) {
        this.predicate = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds the parts of a person's name for JAXB binding: an optional title, a first name, a surname
 * and any number of middle names. Fields are bound directly in the order title, firstName,
 * surName, middleName.
 */
package com.dortanex.transit._2008a.entities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonName", propOrder = {
    "title",
    "firstName",
    "surName",
    "middleName"
})
public class PersonName {

    protected Title title;
    protected String firstName;
    protected String surName;
    // Stays null until getMiddleName is first called, and there is no setter, so callers add names
    // to the list that getter returns.
    protected List<String> middleName;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title value) {
        this.title = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        this.surName = value;
    }

    /**
     * The live list of middleName: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getMiddleName() {
        if (middleName == null) {
            middleName = new ArrayList<String>();
        }
        return this.middleName;
    }

}

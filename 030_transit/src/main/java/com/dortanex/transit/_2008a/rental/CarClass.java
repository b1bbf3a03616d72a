package com.dortanex.transit._2008a.rental;

import com.dortanex.transit._2008a.IndustryIdentifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The class of a car: industry class, the provider's own class (e.g. SIPP) and other identifiers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarClass", propOrder = {
    "industryClass",
    "providerSpecificClass",
    "industryIdentifier"
})
public class CarClass {

    protected IndustryCarClass industryClass;
    protected String providerSpecificClass;
    // There can be any number of identifiers, each written as its own industryIdentifier element.
    // There is no setter, so callers add through the getter.
    protected List<IndustryIdentifier> industryIdentifier;

    public IndustryCarClass getIndustryClass() {
        return industryClass;
    }

    public void setIndustryClass(IndustryCarClass value) {
        this.industryClass = value;
    }

    public String getProviderSpecificClass() {
        return providerSpecificClass;
    }

    public void setProviderSpecificClass(String value) {
        this.providerSpecificClass = value;
    }

    /**
     * The live list of industryIdentifier: changes to it are changes to this object. Created on first use, never null.
     */
    public List<IndustryIdentifier> getIndustryIdentifier() {
        // Created on first use, so an unmarshalled object without identifiers still gives a list.
        // An empty list writes no elements.
        if (industryIdentifier == null) {
            industryIdentifier = new ArrayList<IndustryIdentifier>();
        }
        return this.industryIdentifier;
    }

}

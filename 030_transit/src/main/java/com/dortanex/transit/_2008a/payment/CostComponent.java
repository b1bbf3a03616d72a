/*
 * The abstract base of the parts of a price, holding a description and a classification string;
 * XmlSeeAlso registers the four subtypes (fixed, per unit, variable and conditional), so JAXB can
 * bind any of them where a CostComponent is expected.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A part of the price of a quote.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostComponent", propOrder = {
    "description",
    "classification"
})
@XmlSeeAlso({
    FixedCost.class,
    PerUnitCost.class,
    VariableCost.class,
    ConditionalCost.class
})
public abstract class CostComponent {

    protected String description;
    // Free text; no fixed set of values is enforced here.
    protected String classification;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String value) {
        this.classification = value;
    }

}

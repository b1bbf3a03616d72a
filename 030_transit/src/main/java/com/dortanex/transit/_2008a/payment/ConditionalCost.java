package com.dortanex.transit._2008a.payment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cost component that applies under conditions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionalCost", propOrder = {
    "condition",
    "costComponent"
})
public class ConditionalCost extends CostComponent {

    // Each entry is a CostCondition subtype, picked on unmarshalling from the subclasses that
    // CostCondition lists in @XmlSeeAlso.
    protected List<CostCondition> condition;
    // Typed as the abstract CostComponent, so it may hold any subtype, including another
    // ConditionalCost.
    protected CostComponent costComponent;

    /**
     * The live list of condition: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CostCondition> getCondition() {
        // JAXB fills the field directly, so it stays null until an element arrives or this getter
        // runs.
        if (condition == null) {
            condition = new ArrayList<CostCondition>();
        }
        return this.condition;
    }

    public CostComponent getCostComponent() {
        return costComponent;
    }

    public void setCostComponent(CostComponent value) {
        this.costComponent = value;
    }

}

package com.dortanex.transit._2008a.payment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cost that depends on conditions: one conditional variant per case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableCost", propOrder = {
    "variant"
})
public class VariableCost extends CostComponent {

    // One ConditionalCost per case. The list keeps the order of the XML, and nothing here selects
    // a variant.
    protected List<ConditionalCost> variant;

    /**
     * The live list of variant: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ConditionalCost> getVariant() {
        // Null until a variant element is read or this getter runs.
        if (variant == null) {
            variant = new ArrayList<ConditionalCost>();
        }
        return this.variant;
    }

}

/*
 * A CostComponent whose price is a single Cost, an amount in a currency, with no unit or
 * condition.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cost of a fixed amount.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FixedCost", propOrder = {
    "cost"
})
public class FixedCost extends CostComponent {

    protected Cost cost;

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost value) {
        this.cost = value;
    }

}

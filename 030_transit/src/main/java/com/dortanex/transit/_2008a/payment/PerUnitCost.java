/*
 * A CostComponent whose Cost is charged per unit, with the unit named as a string.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cost per unit (e.g. per km).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerUnitCost", propOrder = {
    "unit",
    "cost"
})
public class PerUnitCost extends CostComponent {

    // Free text such as km; nothing here checks it or multiplies the cost by a count.
    protected String unit;
    protected Cost cost;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost value) {
        this.cost = value;
    }

}

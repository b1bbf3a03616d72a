package com.dortanex.transit._2008a.payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An amount in a currency, optionally made up of component costs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cost", propOrder = {
    "currency",
    "amount",
    "costComponentType",
    "component"
})
public class Cost {

    protected String currency;
    // BigDecimal keeps decimal amounts exact: 0.10 stays 0.10 and not a binary approximation, so
    // sums of components do not drift.
    protected BigDecimal amount;
    protected String costComponentType;
    // Components are Cost values too, so costs can nest to any depth. This class does not tie
    // their amounts or currencies to the parent's.
    protected List<Cost> component;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public String getCostComponentType() {
        return costComponentType;
    }

    public void setCostComponentType(String value) {
        this.costComponentType = value;
    }

    /**
     * The live list of component: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Cost> getComponent() {
        // Null until a component element is read or this getter runs. An empty list marshals as no
        // component elements.
        if (component == null) {
            component = new ArrayList<Cost>();
        }
        return this.component;
    }

}

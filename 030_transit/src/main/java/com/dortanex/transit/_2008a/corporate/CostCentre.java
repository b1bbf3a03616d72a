/*
 * A client company's cost centre, known only by its name string. CompanyCostAllocation points to
 * one to name the cost centre that bears a booking's cost.
 */
package com.dortanex.transit._2008a.corporate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A client company's cost centre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostCentre", propOrder = {"name"})
public class CostCentre {

    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}

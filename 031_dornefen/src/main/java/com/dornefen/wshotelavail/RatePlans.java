/*
 * Holds the repeated RatePlan elements, written and read in list order.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatePlans", propOrder = {"ratePlan"})
public class RatePlans {

    @XmlElement(name = "RatePlan")
    protected List<RatePlan> ratePlan;

    public List<RatePlan> getRatePlan() {
        // The list exists only after this first call, so a response without RatePlan children
        // still returns an empty list.
        if (ratePlan == null) {
            ratePlan = new ArrayList<RatePlan>();
        }
        return this.ratePlan;
    }

}

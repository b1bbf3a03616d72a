/*
 * Holds the repeated RatePlanCandidate elements carried in a request segment's RatePlanCandidates
 * element.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRatePlanCandidate", propOrder = {"ratePlanCandidate"})
public class ArrayOfRatePlanCandidate {

    @XmlElement(name = "RatePlanCandidate")
    protected List<RatePlanCandidate> ratePlanCandidate;

    public List<RatePlanCandidate> getRatePlanCandidate() {
        // Allocated on first access. Duplicates are kept as separate elements, because a plain
        // ArrayList does no de-duplication.
        if (ratePlanCandidate == null) {
            ratePlanCandidate = new ArrayList<RatePlanCandidate>();
        }
        return this.ratePlanCandidate;
    }

}

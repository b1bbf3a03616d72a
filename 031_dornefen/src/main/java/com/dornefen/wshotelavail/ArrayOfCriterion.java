/*
 * Holds the repeated Criterion elements that AvailRequestSegment carries as its
 * HotelSearchCriteria element.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCriterion", propOrder = {"criterion"})
public class ArrayOfCriterion {

    @XmlElement(name = "Criterion")
    protected List<Criterion> criterion;

    public List<Criterion> getCriterion() {
        // The getter is the only way to add criteria. It allocates the list on first use and
        // returns that same live list afterwards.
        if (criterion == null) {
            criterion = new ArrayList<Criterion>();
        }
        return this.criterion;
    }

}

package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the repeated Criterion elements in document order. JAXB fills the field directly when
 * reading.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelSearchCriteriaType", propOrder = {
    "criterion"
})
public class HotelSearchCriteriaType {

    @XmlElement(name = "Criterion")
    protected List<HotelSearchCriterionType> criterion;

    /**
     * The live list of criterion: changes to it are changes to this object. Created on first use, never null.
     */
    public List<HotelSearchCriterionType> getCriterion() {
        // Calling this getter creates an empty list, and an empty list writes no Criterion
        // elements.
        if (criterion == null) {
            criterion = new ArrayList<HotelSearchCriterionType>();
        }
        return this.criterion;
    }
}

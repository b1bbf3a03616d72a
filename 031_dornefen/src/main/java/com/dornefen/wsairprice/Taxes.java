/*
 * Collects the Tax lines of a fare under one Taxes element.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Taxes", propOrder = {"tax"})
public class Taxes {

    @XmlElement(name = "Tax")
    protected List<Tax> tax;

    // Creates the list lazily and returns it live. Summing the amounts is left to callers.
    public List<Tax> getTax() {
        if (tax == null) {
            tax = new ArrayList<Tax>();
        }
        return this.tax;
    }

}

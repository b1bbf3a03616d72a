/*
 * Binds an element whose only content is an optional Amount attribute, parsed as a double.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalDetail", propOrder = {})
public class AdditionalDetail {

    // Boxed Double, so a missing Amount reads back as null rather than 0.0. Unboxing it without a
    // check throws NullPointerException.
    @XmlAttribute(name = "Amount")
    protected Double amount;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double value) {
        this.amount = value;
    }

}

/*
 * Pairs a passenger type code with a count, both written as attributes. Quantity is an Integer, so
 * null means the attribute is absent, and zero or negative values are passed through unchanged.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PassengerTypeQuantity", propOrder = {})
public class PassengerTypeQuantity {

    @XmlAttribute(name = "Code")
    protected String code;
    @XmlAttribute(name = "Quantity")
    protected Integer quantity;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer value) {
        this.quantity = value;
    }

}

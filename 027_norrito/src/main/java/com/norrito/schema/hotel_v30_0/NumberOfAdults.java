/*
 * Carries the Amount XML attribute as unparsed text. The class has a setter but no getter, so JAXB
 * reads the field directly when marshalling.
 */
package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "NumberOfAdults")
public class NumberOfAdults {

    /**
     * Any string is accepted, with no numeric check.
     */
    @XmlAttribute(name = "Amount")
    protected String amount;

    public void setAmount(String value) {
        this.amount = value;
    }
}

package com.dortanex.supplier.price.catalogue.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UnknownPrice complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UnknownPrice">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownPrice", propOrder = {
    "id"
})
public class UnknownPrice {

    // A primitive long, so an unset id reads as 0 and cannot be told apart from a real id of 0;
    // the element carries no required flag, but a primitive is always written.
    protected long id;

    /**
     * Gets the value of the id property.
     * 
     */
    public long getId() {
        // Returns 0 when never set.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
        // Any long value is accepted, including negatives and 0.
        this.id = value;
    }

}

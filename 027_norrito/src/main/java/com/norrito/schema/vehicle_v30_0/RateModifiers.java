/*
 * Root XML element RateModifiers with VendorCode and DiscountNumber string attributes. Only
 * setters are declared, so Java code fills these for outgoing XML, while JAXB field access both
 * writes and reads the fields.
 */
package com.norrito.schema.vehicle_v30_0;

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
@XmlRootElement(name = "RateModifiers")
public class RateModifiers {

    @XmlAttribute(name = "VendorCode")
    protected String vendorCode;

    @XmlAttribute(name = "DiscountNumber")
    protected String discountNumber;

    public void setVendorCode(String value) {
        this.vendorCode = value;
    }

    public void setDiscountNumber(String value) {
        this.discountNumber = value;
    }
}

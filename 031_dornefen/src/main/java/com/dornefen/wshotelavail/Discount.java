/*
 * Binds a discount as an optional DiscountReason child element plus a DiscountCode attribute. The
 * reason text nests one level further, through DiscountReason to its Text element.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Discount", propOrder = {"discountReason"})
public class Discount {

    // If this is null, the DiscountReason element is left out, while the code attribute can still
    // be written.
    @XmlElement(name = "DiscountReason")
    protected DiscountReason discountReason;
    @XmlAttribute(name = "DiscountCode")
    protected String discountCode;

    public DiscountReason getDiscountReason() {
        return discountReason;
    }

    public void setDiscountReason(DiscountReason value) {
        this.discountReason = value;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        this.discountCode = value;
    }

}

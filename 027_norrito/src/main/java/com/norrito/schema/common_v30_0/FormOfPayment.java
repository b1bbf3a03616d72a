/*
 * Maps a FormOfPayment element with an optional CreditCard child and the Key, Type and Reusable
 * attributes. JAXB reads and writes the protected fields directly, and the getters and setters
 * serve calling code. Unset fields stay null and are left out of the marshalled XML.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FormOfPayment")
public class FormOfPayment {

    @XmlElement(name = "CreditCard")
    protected CreditCard creditCard;

    @XmlAttribute(name = "Key")
    protected String key;

    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * This is a boxed Boolean, so null means the Reusable attribute is absent, which is not the
     * same as false.
     */
    @XmlAttribute(name = "Reusable")
    protected Boolean reusable;

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard value) {
        this.creditCard = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    /**
     * Returns the boxed value unchanged. Unboxing it into a primitive boolean throws
     * NullPointerException when the attribute was absent.
     */
    public Boolean isReusable() {
        return reusable;
    }

    public void setReusable(Boolean value) {
        this.reusable = value;
    }
}

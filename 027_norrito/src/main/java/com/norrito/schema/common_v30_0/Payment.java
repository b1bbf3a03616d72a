/*
 * Maps a Payment element made of three string attributes: FormOfPaymentRef, Type and Amount. Only
 * setters are declared, and each null field leaves its attribute out.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Payment")
public class Payment {

    @XmlAttribute(name = "FormOfPaymentRef")
    protected String formOfPaymentRef;

    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * Amount is kept as a String, so no numeric parsing, scaling or rounding happens here. The
     * text is written exactly as given.
     */
    @XmlAttribute(name = "Amount")
    protected String amount;

    public void setFormOfPaymentRef(String value) {
        this.formOfPaymentRef = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setAmount(String value) {
        this.amount = value;
    }
}

/*
 * Maps a Guarantee element that may carry a CreditCard child, an OtherGuaranteeInfo child, or
 * both, along with the Type, Reusable and ElStat attributes. Nothing here makes one child exclude
 * the other; each is written only when set. Only OtherGuaranteeInfo can be read back through a
 * getter, and the other members are set-only.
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
@XmlRootElement(name = "Guarantee")
public class Guarantee {

    @XmlElement(name = "CreditCard")
    protected CreditCard creditCard;

    @XmlElement(name = "OtherGuaranteeInfo")
    protected OtherGuaranteeInfo otherGuaranteeInfo;

    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * This is a boxed Boolean, so null omits the Reusable attribute, which is different from
     * writing false.
     */
    @XmlAttribute(name = "Reusable")
    protected Boolean reusable;

    /**
     * Marshalled as the TypeElementStatus string, one of A, M or C.
     */
    @XmlAttribute(name = "ElStat")
    protected TypeElementStatus elStat;

    public void setCreditCard(CreditCard value) {
        this.creditCard = value;
    }

    /**
     * Returns null when no OtherGuaranteeInfo child was set or unmarshalled.
     */
    public OtherGuaranteeInfo getOtherGuaranteeInfo() {
        return otherGuaranteeInfo;
    }

    public void setOtherGuaranteeInfo(OtherGuaranteeInfo value) {
        this.otherGuaranteeInfo = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setReusable(Boolean value) {
        this.reusable = value;
    }

    public void setElStat(TypeElementStatus value) {
        this.elStat = value;
    }
}

/*
 * Maps a LoyaltyCard element built only from attributes, one of the entries in BookingTraveler's
 * loyalty card list. SupplierCode and CardNumber are plain strings. SupplierType and ElStat are
 * enums, written as their XmlEnumValue strings rather than their Java constant names. SupplierCode
 * is the only attribute with a getter.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "LoyaltyCard")
public class LoyaltyCard {

    @XmlAttribute(name = "SupplierCode")
    protected String supplierCode;

    @XmlAttribute(name = "CardNumber")
    protected String cardNumber;

    /**
     * Written as the TypeProduct string, so VEHICLE is written as "Vehicle".
     */
    @XmlAttribute(name = "SupplierType")
    protected TypeProduct supplierType;

    /**
     * Uses the same A, M or C element-status enum as GeneralRemark and Guarantee.
     */
    @XmlAttribute(name = "ElStat")
    protected TypeElementStatus elStat;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    public void setSupplierType(TypeProduct value) {
        this.supplierType = value;
    }

    public void setElStat(TypeElementStatus value) {
        this.elStat = value;
    }
}

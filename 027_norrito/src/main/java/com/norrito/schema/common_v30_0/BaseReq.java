/*
 * Base for BaseCancelReq and BaseCreateReservationReq, holding a billing point-of-sale child and a
 * TargetBranch attribute that each subclass inherits.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseReq")
public class BaseReq {

    /**
     * Written before any subclass elements; a null value omits it.
     */
    @XmlElement(name = "BillingPointOfSaleInfo")
    protected BillingPointOfSaleInfo billingPointOfSaleInfo;

    /**
     * An attribute, so it sits on the subclass's element alongside that subclass's own attributes.
     */
    @XmlAttribute(name = "TargetBranch")
    protected String targetBranch;

    public BillingPointOfSaleInfo getBillingPointOfSaleInfo() {
        return billingPointOfSaleInfo;
    }

    public void setBillingPointOfSaleInfo(BillingPointOfSaleInfo value) {
        this.billingPointOfSaleInfo = value;
    }

    public String getTargetBranch() {
        return targetBranch;
    }

    public void setTargetBranch(String value) {
        this.targetBranch = value;
    }
}

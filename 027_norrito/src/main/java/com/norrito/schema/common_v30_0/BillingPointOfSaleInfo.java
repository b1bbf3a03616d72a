/*
 * Maps a BillingPointOfSaleInfo element with a single OriginApplication attribute; BaseReq carries
 * it as a child element.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BillingPointOfSaleInfo")
public class BillingPointOfSaleInfo {

    /**
     * Set-only; it is marshalled from the field and omitted when null.
     */
    @XmlAttribute(name = "OriginApplication")
    protected String originApplication;

    public void setOriginApplication(String value) {
        this.originApplication = value;
    }
}

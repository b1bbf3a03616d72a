/*
 * Maps an AirPricingInfoRef element that holds only a Key attribute, and is the type that
 * AirPricingPayment lists. AirTicketingReq declares its own nested class with the same simple
 * name, and that is a separate type.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPricingInfoRef")
public class AirPricingInfoRef {

    @XmlAttribute(name = "Key")
    protected String key;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }
}

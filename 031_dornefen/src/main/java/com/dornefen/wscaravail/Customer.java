/*
 * Holds a customer whose only content is one Primary child element. The field is null when that
 * element is absent, so callers test it before reading.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {"primary"})
public class Customer {

    @XmlElement(name = "Primary")
    protected Primary primary;

    public Primary getPrimary() {
        return primary;
    }

    public void setPrimary(Primary value) {
        this.primary = value;
    }

}

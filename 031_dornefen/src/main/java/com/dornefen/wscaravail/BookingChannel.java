/*
 * Describes a booking channel with a Type string attribute and a Primary flag.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingChannel", propOrder = {})
public class BookingChannel {

    @XmlAttribute(name = "Type")
    protected String type;
    // Boxed Boolean, so an absent Primary attribute reads as null rather than false. isPrimary
    // returns that Boolean, and unboxing it without a check throws NullPointerException.
    @XmlAttribute(name = "Primary")
    protected Boolean primary;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Boolean isPrimary() {
        return primary;
    }

    public void setPrimary(Boolean value) {
        this.primary = value;
    }

}

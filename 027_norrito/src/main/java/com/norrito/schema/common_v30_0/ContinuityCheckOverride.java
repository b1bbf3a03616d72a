/*
 * Maps the ContinuityCheckOverride element, whose whole text content is the value field through
 * @XmlValue. It has no attributes or child elements, and only a setter is declared.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ContinuityCheckOverride")
public class ContinuityCheckOverride {

    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds an amount as one optional Base element of type TotalType, which JAXB reads and writes
 * through the field.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountType", propOrder = {
    "base"
})
public class AmountType {

    @XmlElement(name = "Base")
    protected TotalType base;

    // Returns null when no Base element was present.
    public TotalType getBase() {
        return base;
    }

    public void setBase(TotalType value) {
        this.base = value;
    }
}

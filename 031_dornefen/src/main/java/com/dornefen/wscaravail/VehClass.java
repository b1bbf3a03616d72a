/*
 * Vehicle class preference holding one free-form Size attribute, omitted when null; inside VehPref
 * it follows VehType.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehClass", propOrder = {})
public class VehClass {

    @XmlAttribute(name = "Size")
    protected String size;

    public String getSize() {
        return size;
    }

    public void setSize(String value) {
        this.size = value;
    }

}

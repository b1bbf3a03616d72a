/*
 * Maps a Vendor element whose only data is its Code attribute.
 */
package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Vendor")
public class Vendor {

    /**
     * An attribute, not child text. It is null until setCode runs or parsed input supplies it, and
     * it is omitted from output while null.
     */
    @XmlAttribute(name = "Code")
    protected String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }
}

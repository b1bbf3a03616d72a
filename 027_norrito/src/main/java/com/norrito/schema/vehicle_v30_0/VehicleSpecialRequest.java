/*
 * Maps a VehicleSpecialRequest element whose whole content is plain text, with no attributes or
 * child elements.
 */
package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehicleSpecialRequest")
public class VehicleSpecialRequest {

    /**
     * Bound as the element's text body, so setValue replaces the entire content.
     */
    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }
}

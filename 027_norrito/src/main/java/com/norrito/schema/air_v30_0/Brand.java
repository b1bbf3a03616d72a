/*
 * Maps a Brand element that holds at most one OptionalServices child, exposed only through a
 * getter and null when the child is missing.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Brand")
public class Brand {

    @XmlElement(name = "OptionalServices")
    protected OptionalServices optionalServices;

    public OptionalServices getOptionalServices() {
        return optionalServices;
    }
}

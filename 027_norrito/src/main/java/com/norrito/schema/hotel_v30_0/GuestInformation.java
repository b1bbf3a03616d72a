/*
 * Binds the GuestInformation root element for JAXB, with one NumberOfAdults child held in a field
 * that JAXB reads and writes directly because access is by field.
 */
package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GuestInformation")
public class GuestInformation {

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ExtraChild {

    }

    /**
     * While this is null, JAXB writes no NumberOfAdults element when marshalling.
     */
    @XmlElement(name = "NumberOfAdults")
    protected NumberOfAdults numberOfAdults;

    public void setNumberOfAdults(NumberOfAdults value) {
        this.numberOfAdults = value;
    }
}

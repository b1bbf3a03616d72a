/*
 * Binds the HotelProperty root element, carrying chain, code, location and name as XML attributes
 * rather than child elements; JAXB fills and reads the fields directly, and the accessors let Java
 * code set them, with name settable but not readable in this class.
 */
package com.norrito.schema.hotel_v30_0;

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
@XmlRootElement(name = "HotelProperty")
public class HotelProperty {

    /**
     * A null attribute field is left out of the marshalled element and stays null when absent from
     * the input.
     */
    @XmlAttribute(name = "HotelChain")
    protected String hotelChain;

    @XmlAttribute(name = "HotelCode")
    protected String hotelCode;

    @XmlAttribute(name = "HotelLocation")
    protected String hotelLocation;

    @XmlAttribute(name = "Name")
    protected String name;

    public String getHotelChain() {
        return hotelChain;
    }

    public void setHotelChain(String value) {
        this.hotelChain = value;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String value) {
        this.hotelCode = value;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(String value) {
        this.hotelLocation = value;
    }

    public void setName(String value) {
        this.name = value;
    }
}

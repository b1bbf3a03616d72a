/*
 * Maps a FareInfo element made of an optional Brand child and seven string attributes. JAXB
 * accesses the fields directly, so it fills and writes each one whether or not an accessor exists.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FareInfo")
public class FareInfo {

    /**
     * Filled by unmarshalling. Outside this package and its subclasses it can only be read,
     * because the class has a getter but no setter for it.
     */
    @XmlElement(name = "Brand")
    protected Brand brand;

    @XmlAttribute(name = "Key")
    protected String key;

    @XmlAttribute(name = "Origin")
    protected String origin;

    @XmlAttribute(name = "Destination")
    protected String destination;

    @XmlAttribute(name = "PassengerTypeCode")
    protected String passengerTypeCode;

    @XmlAttribute(name = "FareBasis")
    protected String fareBasis;

    /**
     * Kept as the raw attribute text; nothing here parses the date or checks its format.
     */
    @XmlAttribute(name = "EffectiveDate")
    protected String effectiveDate;

    @XmlAttribute(name = "PseudoCityCode")
    protected String pseudoCityCode;

    public Brand getBrand() {
        return brand;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        this.origin = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
    }

    /**
     * The set-only attributes below still reach the XML, because field access does not go through
     * getters.
     */
    public void setPassengerTypeCode(String value) {
        this.passengerTypeCode = value;
    }

    public void setFareBasis(String value) {
        this.fareBasis = value;
    }

    public void setEffectiveDate(String value) {
        this.effectiveDate = value;
    }

    public void setPseudoCityCode(String value) {
        this.pseudoCityCode = value;
    }
}

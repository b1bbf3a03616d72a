/*
 * Stores one phone number as the CountryCode, AreaCode and Number attributes of a PhoneNumber
 * element, the entries of BookingTraveler's phone list. All three are strings, so leading zeros
 * and any separators are kept exactly as given. Only setters are declared.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PhoneNumber")
public class PhoneNumber {

    @XmlAttribute(name = "CountryCode")
    protected String countryCode;

    @XmlAttribute(name = "AreaCode")
    protected String areaCode;

    @XmlAttribute(name = "Number")
    protected String number;

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public void setAreaCode(String value) {
        this.areaCode = value;
    }

    public void setNumber(String value) {
        this.number = value;
    }
}

/*
 * JAXB binding for a telephone number carried entirely in attributes. There are no child elements,
 * so the empty propOrder has nothing to order.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Telephone", propOrder = {})
public class Telephone {

    @XmlAttribute(name = "PhoneLocationType")
    protected String phoneLocationType;
    @XmlAttribute(name = "CountryAccessCode")
    protected String countryAccessCode;
    // The number parts are strings, so digits and any separators are sent exactly as set.
    @XmlAttribute(name = "PhoneNumber")
    protected String phoneNumber;
    @XmlAttribute(name = "Extension")
    protected String extension;
    // This is a Boolean rather than a boolean, so the attribute can be absent. Null leaves
    // FormattedInd out, while TRUE or FALSE is written as the xs:boolean text true or false.
    @XmlAttribute(name = "FormattedInd")
    protected Boolean formattedInd;

    public String getPhoneLocationType() {
        return phoneLocationType;
    }

    public void setPhoneLocationType(String value) {
        this.phoneLocationType = value;
    }

    public String getCountryAccessCode() {
        return countryAccessCode;
    }

    public void setCountryAccessCode(String value) {
        this.countryAccessCode = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String value) {
        this.extension = value;
    }

    // Returns null when the attribute was absent, so unboxing the result into a boolean throws
    // NullPointerException. Test for null, or compare with Boolean.TRUE.
    public Boolean isFormattedInd() {
        return formattedInd;
    }

    public void setFormattedInd(Boolean value) {
        this.formattedInd = value;
    }

}

package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A special request (text) with its preference level. With the attribute present, JAXB also
 * marshals a request that has no text, as the booking sends one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialReqPref", propOrder = {})
public class SpecialReqPref {

    // The text becomes the element's own content. With @XmlValue the class may hold attributes
    // beside it but no child elements, or JAXB rejects the mapping.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "PreferLevel")
    protected String preferLevel;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPreferLevel() {
        return preferLevel;
    }

    public void setPreferLevel(String value) {
        this.preferLevel = value;
    }

}

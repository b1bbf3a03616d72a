/*
 * Maps the ProviderReservationInfo XML element, whose three string attributes, Key, ProviderCode
 * and LocatorCode, JAXB binds straight onto the fields because of field access. The getters and
 * setters only read and write those fields with no checks. Each value is null when its attribute
 * was absent from the parsed XML, and a null field is left off the marshalled element.
 */
package com.norrito.schema.universal_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ProviderReservationInfo")
public class ProviderReservationInfo {

    @XmlAttribute(name = "Key")
    protected String key;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "LocatorCode")
    protected String locatorCode;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String value) {
        this.locatorCode = value;
    }
}

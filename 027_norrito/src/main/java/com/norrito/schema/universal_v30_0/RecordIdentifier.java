/*
 * Binds the RecordIdentifier element, whose three string attributes, UniversalLocatorCode,
 * ProviderCode and ProviderLocatorCode, JAXB reads and writes through the fields because of field
 * access. The setters store their values unchecked. A field left null makes the marshaller omit
 * that attribute from the output element.
 */
package com.norrito.schema.universal_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RecordIdentifier")
public class RecordIdentifier {

    @XmlAttribute(name = "UniversalLocatorCode")
    protected String universalLocatorCode;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "ProviderLocatorCode")
    protected String providerLocatorCode;

    public String getUniversalLocatorCode() {
        return universalLocatorCode;
    }

    public void setUniversalLocatorCode(String value) {
        this.universalLocatorCode = value;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public void setProviderLocatorCode(String value) {
        this.providerLocatorCode = value;
    }
}

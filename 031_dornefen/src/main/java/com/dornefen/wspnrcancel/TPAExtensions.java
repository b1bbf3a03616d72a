/*
 * Wraps one Provider element under the schema type name TPA_Extensions. It is a separate class
 * from the availability package's type of the same name, and each is bound to its own package
 * namespace.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPA_Extensions", propOrder = {"provider"})
public class TPAExtensions {

    @XmlElement(name = "Provider")
    protected Provider provider;

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider value) {
        this.provider = value;
    }

}

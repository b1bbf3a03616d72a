/*
 * Wraps one optional TPA_Extensions child element. The Java side drops the underscore in names
 * such as getTPAExtensions, while the XML keeps it.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hotel", propOrder = {"tpaExtensions"})
public class Hotel {

    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensions tpaExtensions;

    public TPAExtensions getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensions value) {
        this.tpaExtensions = value;
    }

}

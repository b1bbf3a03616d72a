/*
 * Carries one RPH attribute as a string, and ArrayOfResGuestRPH gathers these into a list. A null
 * rph leaves the element with no attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResGuestRPH", propOrder = {})
public class ResGuestRPH {

    @XmlAttribute(name = "RPH")
    protected String rph;

    public String getRPH() {
        return rph;
    }

    public void setRPH(String value) {
        this.rph = value;
    }

}

/*
 * JAXB binding for a vehicle preference holding one optional VehType child, which carries the
 * vehicle category as an attribute.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehPref", propOrder = {"vehType"})
public class VehPref {

    @XmlElement(name = "VehType")
    protected VehType vehType;

    public VehType getVehType() {
        return vehType;
    }

    public void setVehType(VehType value) {
        this.vehType = value;
    }

}

/*
 * One availability entry inside VehAvails. It wraps a single VehAvailCore element that holds the
 * vehicle, its rates and its total charge.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvail", propOrder = {"vehAvailCore"})
public class VehAvail {

    // A null core is omitted, leaving an empty VehAvail element.
    @XmlElement(name = "VehAvailCore")
    protected VehAvailCore vehAvailCore;

    public VehAvailCore getVehAvailCore() {
        return vehAvailCore;
    }

    public void setVehAvailCore(VehAvailCore value) {
        this.vehAvailCore = value;
    }

}

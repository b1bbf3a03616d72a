/*
 * Holds a repeated VehAvail element.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvails", propOrder = {"vehAvail"})
public class VehAvails {

    @XmlElement(name = "VehAvail")
    protected List<VehAvail> vehAvail;

    // Lazily creates and returns the live list, never null. There is no setter, so entries are
    // added through this list and written in list order.
    public List<VehAvail> getVehAvail() {
        if (vehAvail == null) {
            vehAvail = new ArrayList<VehAvail>();
        }
        return this.vehAvail;
    }

}

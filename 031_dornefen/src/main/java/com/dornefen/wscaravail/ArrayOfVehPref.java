/*
 * Wraps any number of VehPref entries, each written as its own VehPref child element.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfVehPref", propOrder = {"vehPref"})
public class ArrayOfVehPref {

    @XmlElement(name = "VehPref")
    protected List<VehPref> vehPref;

    // Returns the live list, creating it empty when null. There is no setter, so entries are added
    // to this list.
    public List<VehPref> getVehPref() {
        if (vehPref == null) {
            vehPref = new ArrayList<VehPref>();
        }
        return this.vehPref;
    }

}

/*
 * Wraps a sequence of ResGuestRPH elements, each carrying one RPH attribute.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfResGuestRPH", propOrder = {"resGuestRPH"})
public class ArrayOfResGuestRPH {

    @XmlElement(name = "ResGuestRPH")
    protected List<ResGuestRPH> resGuestRPH;

    // Creates the backing list on first use and returns it live. Since no setter exists, changes
    // made to this list are what get marshalled.
    public List<ResGuestRPH> getResGuestRPH() {
        if (resGuestRPH == null) {
            resGuestRPH = new ArrayList<ResGuestRPH>();
        }
        return this.resGuestRPH;
    }

}

/*
 * Wraps a repeated VehVendorAvail element list. There is no setter, so callers fill it through the
 * live list the getter returns.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehVendorAvails", propOrder = {"vehVendorAvail"})
public class VehVendorAvails {

    @XmlElement(name = "VehVendorAvail")
    protected List<VehVendorAvail> vehVendorAvail;

    public List<VehVendorAvail> getVehVendorAvail() {
        // Created on first access. An unmarshalled document with no VehVendorAvail elements
        // therefore yields an empty list rather than null.
        if (vehVendorAvail == null) {
            vehVendorAvail = new ArrayList<VehVendorAvail>();
        }
        return this.vehVendorAvail;
    }

}

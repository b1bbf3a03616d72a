/*
 * Wraps any number of VendorPref entries under one element, written in list order.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfVendorPref", propOrder = {"vendorPref"})
public class ArrayOfVendorPref {

    @XmlElement(name = "VendorPref")
    protected List<VendorPref> vendorPref;

    // Creates the list lazily and returns it, so callers never get null, and changes to it are
    // what gets marshalled.
    public List<VendorPref> getVendorPref() {
        if (vendorPref == null) {
            vendorPref = new ArrayList<VendorPref>();
        }
        return this.vendorPref;
    }

}

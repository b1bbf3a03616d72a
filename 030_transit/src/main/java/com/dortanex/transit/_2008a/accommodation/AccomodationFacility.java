package com.dortanex.transit._2008a.accommodation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A facility of a lodging, named by the supplier's code for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccomodationFacility", propOrder = {
    "supplierCode",
    "name"
})
@XmlSeeAlso({
    Room.class
})
public abstract class AccomodationFacility {

    protected String supplierCode;
    protected String name;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}

/*
 * Maps a SupplierLocator element pairing a SupplierCode with a SupplierLocatorCode, both string
 * attributes with plain getters and setters. The two fields are independent: nothing here requires
 * both to be set, and a null one is left out when marshalled.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SupplierLocator")
public class SupplierLocator {

    @XmlAttribute(name = "SupplierCode")
    protected String supplierCode;

    @XmlAttribute(name = "SupplierLocatorCode")
    protected String supplierLocatorCode;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public String getSupplierLocatorCode() {
        return supplierLocatorCode;
    }

    public void setSupplierLocatorCode(String value) {
        this.supplierLocatorCode = value;
    }
}

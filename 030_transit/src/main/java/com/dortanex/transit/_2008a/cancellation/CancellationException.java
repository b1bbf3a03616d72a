/*
 * The failed concrete form of CancellationResult; it is a plain data bean, not a Java exception.
 * It carries a name and description of the failure plus the supplier's reference, written in that
 * propOrder after the inherited booking.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cancellation that failed, with a description of why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationException", propOrder = {
    "description",
    "name",
    "supplierReference"
})
public class CancellationException extends CancellationResult {

    // All three fields are optional strings, and a null one is left out of the XML.
    protected String description;
    protected String name;
    protected String supplierReference;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSupplierReference() {
        return supplierReference;
    }

    public void setSupplierReference(String value) {
        this.supplierReference = value;
    }

}

/*
 * The successful concrete form of CancellationResult. Besides the inherited booking it carries the
 * supplier's reference for the cancellation, which is written after the booking element.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A successful cancellation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationConfirmation", propOrder = {
    "supplierReference"
})
public class CancellationConfirmation extends CancellationResult {

    protected String supplierReference;

    public String getSupplierReference() {
        return supplierReference;
    }

    public void setSupplierReference(String value) {
        this.supplierReference = value;
    }

}

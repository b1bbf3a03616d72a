/*
 * A plain XML-bound pair of strings, the supplier and the details text, bound by field in that
 * element order. The accessors store and return the fields unchanged, and either may be null.
 */
package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A problem that a supplier reported while answering a request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierException", propOrder = {
    "supplier",
    "details"
})
public class SupplierException {

    protected String supplier;
    protected String details;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String value) {
        this.details = value;
    }

}

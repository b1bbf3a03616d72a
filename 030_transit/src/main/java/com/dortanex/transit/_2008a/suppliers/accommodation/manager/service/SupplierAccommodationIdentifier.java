/*
 * Binds one result of the supplier-identifier lookup to XML: which accommodation, what the
 * supplier calls it, and which supplier gives that name. JAXB reads and writes the three fields
 * directly, in propOrder sequence, as qualified elements of the service namespace. Without a
 * root-element annotation, this type only travels nested inside another element.
 */
package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import com.dortanex.transit._2008a.ServiceProvider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A supplier's own identifier of an accommodation (service provider).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierAccommodationIdentifier", propOrder = {
    "serviceProvider",
    "supplierIdentifier",
    "supplier"
})
public class SupplierAccommodationIdentifier {

    protected ServiceProvider serviceProvider;
    // The supplier's own code for the accommodation, kept as a plain string that is never parsed
    // or checked here.
    protected String supplierIdentifier;
    protected String supplier;

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProvider value) {
        this.serviceProvider = value;
    }

    public String getSupplierIdentifier() {
        return supplierIdentifier;
    }

    public void setSupplierIdentifier(String value) {
        this.supplierIdentifier = value;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

}

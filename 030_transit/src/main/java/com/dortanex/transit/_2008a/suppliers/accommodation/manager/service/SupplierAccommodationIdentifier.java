package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import com.dortanex.transit._2008a.ServiceProvider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A supplier's identifier (hotel code) of an accommodation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierAccommodationIdentifier", propOrder = {
    "serviceProvider",
    "supplierIdentifier"
})
public class SupplierAccommodationIdentifier {

    protected ServiceProvider serviceProvider;
    protected String supplierIdentifier;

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

}

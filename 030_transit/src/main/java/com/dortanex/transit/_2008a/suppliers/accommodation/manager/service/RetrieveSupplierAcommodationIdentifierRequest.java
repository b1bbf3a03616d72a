package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import com.dortanex.transit._2008a.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for a supplier's identifiers of the given accommodations (service providers).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSupplierAcommodationIdentifierRequest", propOrder = {
    "serviceProvider",
    "supplier"
})
@XmlRootElement(name = "retrieveSupplierAcommodationIdentifierRequest")
public class RetrieveSupplierAcommodationIdentifierRequest {

    // Repeated serviceProvider elements come before supplier, per propOrder. There is no setter:
    // fill the list returned by getServiceProvider.
    protected List<ServiceProvider> serviceProvider;
    // A plain string, null when the element is absent. No format is checked here.
    protected String supplier;

    /**
     * The live list of serviceProvider: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServiceProvider> getServiceProvider() {
        if (serviceProvider == null) {
            serviceProvider = new ArrayList<ServiceProvider>();
        }
        return this.serviceProvider;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

}

package com.dortanex.transit._2008a.companyserviceproviderprefs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A company's preference for the service providers of a supplier: those it allows (by URI).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientServiceProviderPreference", propOrder = {
    "supplier",
    "serviceProvider"
})
public class ClientServiceProviderPreference {

    protected String supplier;
    protected List<String> serviceProvider;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    /**
     * The live list of serviceProvider: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getServiceProvider() {
        if (serviceProvider == null) {
            serviceProvider = new ArrayList<String>();
        }
        return this.serviceProvider;
    }

}

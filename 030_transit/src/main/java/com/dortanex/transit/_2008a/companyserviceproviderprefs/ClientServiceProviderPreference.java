package com.dortanex.transit._2008a.companyserviceproviderprefs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A client company's preference for a service provider when booking through a supplier: allowed or not.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientServiceProviderPreference", propOrder = {
    "supplier",
    "serviceProvider",
    "allowed"
})
public class ClientServiceProviderPreference {

    protected String supplier;
    protected String serviceProvider;
    protected Boolean allowed;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String value) {
        this.serviceProvider = value;
    }

    public Boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(Boolean value) {
        this.allowed = value;
    }
}

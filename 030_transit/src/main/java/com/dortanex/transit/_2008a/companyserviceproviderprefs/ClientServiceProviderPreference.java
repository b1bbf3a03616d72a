package com.dortanex.transit._2008a.companyserviceproviderprefs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A service provider that a client company permits to be used, through the given supplier (none: through any).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientServiceProviderPreference", propOrder = {
    "serviceProvider",
    "supplier"
})
public class ClientServiceProviderPreference {

    protected String serviceProvider;
    // Both fields are unchecked strings. A null supplier is not marshalled, so "any supplier"
    // shows in the XML as an absent element.
    protected String supplier;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String value) {
        this.serviceProvider = value;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

}

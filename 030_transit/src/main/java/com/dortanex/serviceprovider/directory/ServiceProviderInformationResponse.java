package com.dortanex.serviceprovider.directory;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The directory's answer: one entry per provider asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProviderInformationResponse", propOrder = {
    "serviceProviderInfo"
})
public class ServiceProviderInformationResponse {

    // One serviceProviderInfo element per entry. Unlike the request, the type has no
    // XmlRootElement, so it travels under the element name the service interface gives it.
    protected List<ServiceProviderInfo> serviceProviderInfo;

    /**
     * The live list of serviceProviderInfo: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServiceProviderInfo> getServiceProviderInfo() {
        if (serviceProviderInfo == null) {
            serviceProviderInfo = new ArrayList<ServiceProviderInfo>();
        }
        return this.serviceProviderInfo;
    }
}

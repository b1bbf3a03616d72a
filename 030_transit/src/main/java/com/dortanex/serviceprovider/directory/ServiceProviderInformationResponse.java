package com.dortanex.serviceprovider.directory;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What the directory knows of the service providers asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProviderInformationResponse", propOrder = {"serviceProviderInfo"})
@XmlRootElement(name = "serviceProviderInformationResponse")
public class ServiceProviderInformationResponse {

    protected List<ServiceProviderInfo> serviceProviderInfo;

    public List<ServiceProviderInfo> getServiceProviderInfo() {
        if (serviceProviderInfo == null) {
            serviceProviderInfo = new ArrayList<ServiceProviderInfo>();
        }
        return this.serviceProviderInfo;
    }

}

/*
 * Root body element listing the URIs of the providers to look up. The uri list is its only content
 * and marshals as one element per URI.
 */
package com.dortanex.serviceprovider.directory;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for what the directory knows of service providers, by their URIs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProviderInformationRequest", propOrder = {"uri"})
@XmlRootElement(name = "serviceProviderInformationRequest")
public class ServiceProviderInformationRequest {

    protected List<String> uri;

    // There is no setter, so callers fill the request by adding URIs to this list. It is created
    // on first access and returned live.
    public List<String> getUri() {
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
    }

}

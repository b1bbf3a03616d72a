/*
 * JAXB root element that carries the list of corporate client URIs to look up. The list is only
 * reached through its getter, because there is no setter.
 */
package com.dortanex.corporateclient.directory;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for what the directory knows of corporate clients, by their URIs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorporateClientInformationRequest", propOrder = {"uri"})
@XmlRootElement(name = "corporateClientInformationRequest")
public class CorporateClientInformationRequest {

    protected List<String> uri;

    // Creates the list on first call and returns the live list, so callers fill the request by
    // adding to it. The result is never null, even after unmarshalling XML with no uri elements.
    public List<String> getUri() {
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
    }

}

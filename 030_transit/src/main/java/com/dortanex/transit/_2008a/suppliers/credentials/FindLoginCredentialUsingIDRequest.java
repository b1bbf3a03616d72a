/*
 * Request body naming one login credential by its uri, the single field JAXB binds directly under
 * the root element findLoginCredentialUsingIDRequest.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for one login credential by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialUsingIDRequest", propOrder = {
    "uri"
})
@XmlRootElement(name = "findLoginCredentialUsingIDRequest")
public class FindLoginCredentialUsingIDRequest {

    // Held as a plain string, with no URI syntax checked here.
    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}

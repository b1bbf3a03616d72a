/*
 * Response body carrying the one credential found, bound as the root element
 * findLoginCredentialUsingIDResponse, with its single field serialized directly.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The login credential found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialUsingIDResponse", propOrder = {
    "credentialInfo"
})
@XmlRootElement(name = "findLoginCredentialUsingIDResponse")
public class FindLoginCredentialUsingIDResponse {

    // Stays null until the setter is called, and JAXB then writes no credentialInfo child, so
    // callers must check for null.
    protected CredentialInfo credentialInfo;

    public CredentialInfo getCredentialInfo() {
        return credentialInfo;
    }

    public void setCredentialInfo(CredentialInfo value) {
        this.credentialInfo = value;
    }

}

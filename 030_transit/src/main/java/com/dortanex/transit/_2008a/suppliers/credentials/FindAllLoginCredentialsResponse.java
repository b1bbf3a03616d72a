package com.dortanex.transit._2008a.suppliers.credentials;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The login credentials found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsResponse", propOrder = {
    "loginCredentials"
})
@XmlRootElement(name = "findAllLoginCredentialsResponse")
public class FindAllLoginCredentialsResponse {

    // There is no setter, so results are added through the getter's list. An answer without
    // loginCredentials elements reads as an empty list, not null.
    protected List<CredentialInfo> loginCredentials;

    /**
     * The live list of loginCredentials: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CredentialInfo> getLoginCredentials() {
        if (loginCredentials == null) {
            loginCredentials = new ArrayList<CredentialInfo>();
        }
        return this.loginCredentials;
    }

}

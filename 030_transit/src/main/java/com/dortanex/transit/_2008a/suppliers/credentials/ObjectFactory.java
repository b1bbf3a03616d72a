package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.suppliers.credentials.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FindAllLoginCredentialsRequest }
     */
    public FindAllLoginCredentialsRequest createFindAllLoginCredentialsRequest() {
        return new FindAllLoginCredentialsRequest();
    }

    /**
     * Create an instance of {@link FindAllLoginCredentialsResponse }
     */
    public FindAllLoginCredentialsResponse createFindAllLoginCredentialsResponse() {
        return new FindAllLoginCredentialsResponse();
    }

    /**
     * Create an instance of {@link FindLoginCredentialUsingIDRequest }
     */
    public FindLoginCredentialUsingIDRequest createFindLoginCredentialUsingIDRequest() {
        return new FindLoginCredentialUsingIDRequest();
    }

    /**
     * Create an instance of {@link FindLoginCredentialUsingIDResponse }
     */
    public FindLoginCredentialUsingIDResponse createFindLoginCredentialUsingIDResponse() {
        return new FindLoginCredentialUsingIDResponse();
    }
}

/*
 * Declares the SOAP contract for looking up the login credentials that client companies hold at
 * suppliers, for JAX-WS to bind to an endpoint or a client proxy. In BARE parameter style, each
 * request bean is the whole SOAP body element, and each response bean returns the same way. The
 * @WebParam and @WebResult annotations fix their element names in the credentials namespace.
 * Neither operation declares a fault, so any failure reaches a caller as an unchecked web-service
 * exception rather than a typed one.
 */
package com.dortanex.transit._2008a.suppliers.credentialssoap;

import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentials.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Holds the login credentials that client companies have at suppliers.
 */
@WebService(name = "CredentialsManager", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/credentialssoap")
@XmlSeeAlso({
    // Listing both ObjectFactory registries adds the credentials beans and the parent suppliers
    // package's registered types to the JAXB context. CredentialInfo, which both responses carry,
    // belongs to that parent package.
    ObjectFactory.class,
    com.dortanex.transit._2008a.suppliers.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CredentialsManager {


    /**
     * Finds all login credentials of a company at a supplier.
     *
     * @param findAllLoginCredentialsRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse
     */
    @WebMethod
    @WebResult(name = "findAllLoginCredentialsResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/credentials", partName = "findAllLoginCredentialsResponse")
    public FindAllLoginCredentialsResponse findAllLoginCredentials(
        @WebParam(name = "findAllLoginCredentialsRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/credentials", partName = "findAllLoginCredentialsRequest")
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest);

    /**
     * Finds one login credential by its URI.
     *
     * @param findLoginCredentialUsingIDRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse
     */
    @WebMethod
    @WebResult(name = "findLoginCredentialUsingIDResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/credentials", partName = "findLoginCredentialUsingIDResponse")
    public FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(
        @WebParam(name = "findLoginCredentialUsingIDRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/credentials", partName = "findLoginCredentialUsingIDRequest")
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest);

}

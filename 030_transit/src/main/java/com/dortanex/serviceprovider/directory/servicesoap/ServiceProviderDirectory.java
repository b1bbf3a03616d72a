/*
 * SOAP interface with one operation, which maps provider URIs to directory entries. Its port type
 * sits in the servicesoap namespace, while its request and response elements are in the directory
 * namespace.
 */
package com.dortanex.serviceprovider.directory.servicesoap;

import com.dortanex.serviceprovider.directory.ServiceProviderInformationRequest;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's directory of service providers (hotels, ...) and their contacts.
 */
@WebService(name = "ServiceProviderDirectory", targetNamespace = "http://dortanex.com/serviceprovider/directory/servicesoap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ServiceProviderDirectory {

    /**
     * Declares no fault. ServiceProviderInformationResponse has no root element annotation, so the
     * response element name comes from the WebResult here.
     */
    @WebMethod
    @WebResult(name = "serviceProviderInformationResponse", targetNamespace = "http://dortanex.com/serviceprovider/directory", partName = "serviceProviderInformationResponse")
    public ServiceProviderInformationResponse getServiceProviderInformation(
        @WebParam(name = "serviceProviderInformationRequest", targetNamespace = "http://dortanex.com/serviceprovider/directory", partName = "serviceProviderInformationRequest")
        ServiceProviderInformationRequest serviceProviderInformationRequest);

}

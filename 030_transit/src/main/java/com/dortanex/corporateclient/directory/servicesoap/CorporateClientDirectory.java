/*
 * JAX-WS SOAP interface of the corporate client directory, with one operation: send a list of
 * client URIs, get back what is known of them. The bare parameter style sends the request and
 * response objects themselves as the SOAP body, without a wrapper element.
 */
package com.dortanex.corporateclient.directory.servicesoap;

import com.dortanex.corporateclient.directory.CorporateClientInformationRequest;
import com.dortanex.corporateclient.directory.CorporateClientInformationResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's directory of corporate clients.
 */
@WebService(name = "CorporateClientDirectory", targetNamespace = "http://dortanex.com/corporateclient/directory/servicesoap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CorporateClientDirectory {

    /**
     * The parameter and result are named as those classes' root elements, in the data types'
     * namespace rather than the service's own namespace, so the body matches what JAXB marshals
     * for those classes.
     */
    @WebMethod
    @WebResult(name = "corporateClientInformationResponse", targetNamespace = "http://dortanex.com/corporateclient/directory", partName = "corporateClientInformationResponse")
    public CorporateClientInformationResponse retrieveCorporateClientInformation(
        @WebParam(name = "corporateClientInformationRequest", targetNamespace = "http://dortanex.com/corporateclient/directory", partName = "corporateClientInformationRequest")
        CorporateClientInformationRequest corporateClientInformationRequest);

}

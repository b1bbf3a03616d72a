/*
 * Gives the contract for the external cache access SOAP call: service sends an
 * ExternalCacheAccessReq as the literal body and returns an ExternalCacheAccessRsp, with
 * SystemFaultMessage declared for failures. ExternalCacheAccessService.getExternalCacheAccessPort
 * returns the proxy implementing it, and its messages bind against the common v28 schema rather
 * than v30.
 */
package com.norrito.service.system_v9_0;

import com.norrito.schema.system_v9_0.ExternalCacheAccessReq;
import com.norrito.schema.system_v9_0.ExternalCacheAccessRsp;
import com.norrito.schema.system_v9_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type belongs to the system service namespace, while the request and response elements
 * use the system schema namespace.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/system_v9_0", name = "ExternalCacheAccessPortType")
@XmlSeeAlso({
    // Registers the system schema types and the common v28 types so JAXB can bind both.
    ObjectFactory.class,
    com.norrito.schema.common_v28_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ExternalCacheAccessPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.system_v9_0.ExternalCacheAccessRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/ExternalCacheAccessService")
    @WebResult(name = "ExternalCacheAccessRsp", targetNamespace = "http://www.norrito.com/schema/system_v9_0", partName = "result")
    public ExternalCacheAccessRsp service(
        @WebParam(partName = "parameters", name = "ExternalCacheAccessReq", targetNamespace = "http://www.norrito.com/schema/system_v9_0")
        ExternalCacheAccessReq request)
        throws SystemFaultMessage
    ;

}

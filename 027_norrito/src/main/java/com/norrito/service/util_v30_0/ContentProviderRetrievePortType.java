/*
 * Declares the client contract for one SOAP operation that takes a content provider retrieve
 * request and returns its response. ContentProviderRetrieveService supplies the proxy.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ContentProviderRetrieveReq;
import com.norrito.schema.util_v30_0.ContentProviderRetrieveRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The portType name and namespace must match the WSDL. The three ObjectFactory classes let JAXB
 * marshal util, air and common schema types within the messages.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "ContentProviderRetrievePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ContentProviderRetrievePortType {

    // In BARE style the request element itself is the body part and the response element is
    // returned unwrapped. A declared fault is thrown as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "ContentProviderRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public ContentProviderRetrieveRsp service(
        @WebParam(partName = "parameters", name = "ContentProviderRetrieveReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        ContentProviderRetrieveReq parameters
    ) throws UtilFaultMessage;
}

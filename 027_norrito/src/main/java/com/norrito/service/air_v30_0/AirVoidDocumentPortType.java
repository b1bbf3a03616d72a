/*
 * Binds the void-document operation to Java through JAX-WS. AirService.getAirVoidDocumentPort
 * creates the proxy, and each service call carries one AirVoidDocumentReq out and one
 * AirVoidDocumentRsp back.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirVoidDocumentReq;
import com.norrito.schema.air_v30_0.AirVoidDocumentRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * JAXB learns the air, common and rail schema types from these ObjectFactory classes. The BARE
 * parameter style sends the request element as the body itself, without a wrapping operation
 * element.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirVoidDocumentPortType")
@XmlSeeAlso({com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirVoidDocumentPortType {

    // The element names and namespaces here must match the schema's request and response elements.
    // The same SOAPAction is sent on every call through this port.
    @WebResult(name = "AirVoidDocumentRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    public AirVoidDocumentRsp service(
        @WebParam(partName = "parameters", name = "AirVoidDocumentReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirVoidDocumentReq parameters
    ) throws AirFaultMessage;
}

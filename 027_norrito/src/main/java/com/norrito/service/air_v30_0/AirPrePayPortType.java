/*
 * Declares the JAX-WS contract for a single SOAP call that takes an AirPrePayReq element and
 * returns an AirPrePayRsp, or raises AirFaultMessage as a fault. Because the parameter style is
 * bare, the request element itself is the SOAP body content rather than a wrapper named after the
 * operation.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirPrePayReq;
import com.norrito.schema.air_v30_0.AirPrePayRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * These values become the WSDL port type's name and namespace, so changing them changes the
 * contract clients bind to.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirPrePayPortType")
@XmlSeeAlso({
    // Adding the common and rail factories lets the JAXB context marshal types from those schemas
    // inside the air messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirPrePayPortType {

    /**
     * 
     * @param airPrePayReq
     * @return returns com.norrito.schema.air_v30_0.AirPrePayRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirPrePayRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirPrePayRsp service(
        @WebParam(partName = "parameters", name = "AirPrePayReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirPrePayReq airPrePayReq)
        throws AirFaultMessage
    ;
}

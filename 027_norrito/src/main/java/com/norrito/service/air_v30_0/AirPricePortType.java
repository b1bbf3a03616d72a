/*
 * Defines a JAX-WS port for pricing with one operation: an AirPriceReq goes out as the bare SOAP
 * body and an AirPriceRsp comes back, or an AirFaultMessage fault is thrown. JAXB maps both
 * elements in the air schema namespace to Java objects and back.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirPriceReq;
import com.norrito.schema.air_v30_0.AirPriceRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The namespace and name set here form the WSDL port type identity, so both sides must use the
 * same values.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirPricePortType")
@XmlSeeAlso({
    // The JAXB context also gets the common and rail schema factories, so elements from those
    // packages nested in the messages can be bound.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirPricePortType {

    /**
     * 
     * @param airPriceReq
     * @return returns com.norrito.schema.air_v30_0.AirPriceRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirPriceRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirPriceRsp service(
        @WebParam(partName = "parameters", name = "AirPriceReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirPriceReq airPriceReq)
        throws AirFaultMessage
    ;
}

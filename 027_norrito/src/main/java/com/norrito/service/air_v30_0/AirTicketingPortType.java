/*
 * Declares the ticketing call as a plain Java interface. AirService.getAirTicketingPort wraps it
 * in a JAX-WS proxy, and each call to service sends one AirTicketingReq over SOAP and returns the
 * parsed AirTicketingRsp.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirTicketingReq;
import com.norrito.schema.air_v30_0.AirTicketingRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso puts the air, common and rail ObjectFactory types into one JAXB context. BARE style
 * makes the AirTicketingReq element the whole SOAP body, with no operation wrapper around it.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirTicketingPortType")
@XmlSeeAlso({com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirTicketingPortType {

    // Both the request and the response elements use the schema namespace, not the service
    // namespace of this interface, and every call sends the same fixed SOAPAction.
    @WebResult(name = "AirTicketingRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    public AirTicketingRsp service(
        @WebParam(partName = "parameters", name = "AirTicketingReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirTicketingReq parameters
    ) throws AirFaultMessage;
}

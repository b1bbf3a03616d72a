/*
 * Describes one SOAP operation, service, that exchanges an AirExchangeTicketingReq for an
 * AirExchangeTicketingRsp, throwing AirFaultMessage when the call ends in a fault. With the BARE
 * binding the request object is marshalled as the only SOAP body element, named
 * AirExchangeTicketingReq in the air schema namespace, instead of being wrapped in an operation
 * element, and the response is unmarshalled from the AirExchangeTicketingRsp element.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirExchangeTicketingReq;
import com.norrito.schema.air_v30_0.AirExchangeTicketingRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirExchangeTickting Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirExchangeTicketing Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirExchangeTicketingPortType")
@XmlSeeAlso({
    // The bare ObjectFactory name is the imported air_v30_0 factory; naming it beside the common
    // and rail factories pulls the classes those three packages register into the JAXB context for
    // this port type.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirExchangeTicketingPortType {


    /**
     * 
     * Air_v30_0 AirExchangeTickting Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirExchangeTicketing Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirExchangeTicketingRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirExchangeTicketingRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirExchangeTicketingRsp service(
            @WebParam(partName = "parameters", name = "AirExchangeTicketingReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirExchangeTicketingReq parameters)
        throws AirFaultMessage
    ;

}

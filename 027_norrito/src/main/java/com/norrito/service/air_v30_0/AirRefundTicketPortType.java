/*
 * Declares the JAX-WS port for ticket refunds, mapping an AirRefundReq body element to an
 * AirRefundRsp result with AirFaultMessage as the declared fault. In bare style there is no
 * operation wrapper element, so the request element name and namespace given on the parameter
 * identify the call on the wire.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirRefundReq;
import com.norrito.schema.air_v30_0.AirRefundRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This namespace and port type name appear in the WSDL and must agree between client and endpoint.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirRefundTicketPortType")
@XmlSeeAlso({
    // The common and rail factories widen the JAXB context so types defined in those schemas can
    // appear in the refund messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirRefundTicketPortType {


    /**
     * 
     * @param airRefundReq
     * @return returns com.norrito.schema.air_v30_0.AirRefundRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirRefundRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirRefundRsp service(
        @WebParam(partName = "parameters", name = "AirRefundReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirRefundReq airRefundReq)
        throws AirFaultMessage
    ;
}

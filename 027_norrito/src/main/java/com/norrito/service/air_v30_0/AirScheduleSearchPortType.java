/*
 * Declares the JAX-WS contract for schedule searches, with one operation that takes a
 * ScheduleSearchReq as the whole SOAP body and returns a ScheduleSearchRsp, or throws
 * AirFaultMessage when the service answers with a fault. The bare parameter style means no wrapper
 * element is added, so the element name and namespace on the parameter and the result are what
 * appear on the wire.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.ObjectFactory;
import com.norrito.schema.air_v30_0.ScheduleSearchReq;
import com.norrito.schema.air_v30_0.ScheduleSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type identity published in the WSDL is taken from this namespace and name.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirScheduleSearchPortType")
@XmlSeeAlso({
    // With the common and rail factories added, the JAXB context can also map types from those
    // schemas that appear inside schedule messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirScheduleSearchPortType {


    /**
     * 
     * @param scheduleSearchReq
     * @return returns com.norrito.schema.air_v30_0.ScheduleSearchRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "ScheduleSearchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public ScheduleSearchRsp service(
        @WebParam(partName = "parameters", name = "ScheduleSearchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        ScheduleSearchReq scheduleSearchReq)
        throws AirFaultMessage
    ;
}

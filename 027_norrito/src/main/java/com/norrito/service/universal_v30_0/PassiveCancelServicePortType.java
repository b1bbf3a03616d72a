/*
 * Declares the client contract for cancelling a reserved passive segment over SOAP. A JAX-WS proxy
 * sends a PassiveCancelReq as the bare body and returns the unmarshalled PassiveCancelRsp.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.PassiveCancelReq;
import com.norrito.schema.universal_v30_0.PassiveCancelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation is used to cancel a passive segment that has been reserved.
 *  
 */
@WebService(name = "PassiveCancelServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
		// This list lets JAXB bind types from these eight schema packages inside the messages. The
		// cruise factory comes through the plain ObjectFactory import.
		ObjectFactory.class,
		com.norrito.schema.rail_v30_0.ObjectFactory.class,
		com.norrito.schema.air_v30_0.ObjectFactory.class,
		com.norrito.schema.passive_v30_0.ObjectFactory.class,
		com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
		com.norrito.schema.common_v30_0.ObjectFactory.class,
		com.norrito.schema.hotel_v30_0.ObjectFactory.class,
		com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface PassiveCancelServicePortType
{

    // With the BARE style the request element is the message body itself. A fault for this
    // operation is raised as PassiveFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/PassiveService")
    @WebResult(name = "PassiveCancelRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public PassiveCancelRsp service(
        @WebParam(partName = "parameters", name = "PassiveCancelReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0") PassiveCancelReq parameters)
        throws PassiveFaultMessage
    ;

}

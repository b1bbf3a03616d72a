/*
 * Declares the client contract for the SOAP operation that acknowledges schedule changes on a
 * reservation. A JAX-WS runtime builds a proxy from this interface and sends an
 * AckScheduleChangeReq as the entire message body. The XmlSeeAlso list lets JAXB bind types from
 * the listed schema packages inside those messages. The unqualified ObjectFactory is the cruise
 * one, according to the import.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.AckScheduleChangeReq;
import com.norrito.schema.universal_v30_0.AckScheduleChangeRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation is used to acknowledge schedule changes in a reservation.
 * 
 */
@WebService(name = "AckScheduleChangeServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface AckScheduleChangeServicePortType
{

    // Because the parameter style is BARE, the WebParam name and namespace must match the request
    // element exactly. A fault returned for this call reaches the caller as
    // UniversalRecordFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/ScheduleChangeService")
    @WebResult(name = "AckScheduleChangeRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public AckScheduleChangeRsp service(
        @WebParam(partName = "parameters", name = "AckScheduleChangeReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0") AckScheduleChangeReq mainRequest)
        throws UniversalRecordFaultMessage
    ;

}

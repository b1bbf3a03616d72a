/*
 * Declares the SOAP contract for the GdsQueueAgentList operation. Its service method sends one
 * GdsQueueAgentListReq and returns the GdsQueueAgentListRsp, and a fault reply arrives as
 * GdsQueueFaultMessage. The unqualified ObjectFactory is the imported rail_v30_0 class.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsQueueAgentListReq;
import com.norrito.schema.gdsqueue_v30_0.GdsQueueAgentListRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Unlike the other queue contracts here, the action names a GdsQueueAgentListService path rather
 * than GdsQueueService. Under BARE style the request element must keep its exact name and gdsQueue
 * namespace. XmlSeeAlso brings the types of all nine schema packages into the JAXB context.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsQueueAgentListServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsQueueAgentListServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsQueueAgentListRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueAgentListService")
    @WebResult(name = "GdsQueueAgentListRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsQueueAgentListRsp service(
        @WebParam(partName = "parameters", name = "GdsQueueAgentListReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsQueueAgentListReq parameters)
        throws GdsQueueFaultMessage
    ;

}

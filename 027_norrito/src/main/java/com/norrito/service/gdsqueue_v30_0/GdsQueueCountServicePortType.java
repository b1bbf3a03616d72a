/*
 * Declares the SOAP contract for the GdsQueueCount operation. Its service method takes one
 * GdsQueueCountReq and returns one GdsQueueCountRsp, throwing the checked GdsQueueFaultMessage on
 * a fault reply. The bare ObjectFactory name resolves to the imported rail_v30_0 factory.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsQueueCountReq;
import com.norrito.schema.gdsqueue_v30_0.GdsQueueCountRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style the GdsQueueCountReq element is the single body part, so the element names and
 * the gdsQueue namespace, with its capital Q, must match the schema exactly. XmlSeeAlso lists nine
 * factories, naming the gdsqueue one in full, and the action uses the GdsQueueService path.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsQueueCountServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsQueueCountServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsQueueCountRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsQueueCountRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsQueueCountRsp service(
        @WebParam(partName = "parameters", name = "GdsQueueCountReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsQueueCountReq parameters)
        throws GdsQueueFaultMessage
    ;

}

/*
 * Declares the SOAP contract for the GdsNextOnQueue operation. Its service method takes one
 * GdsNextOnQueueReq and returns one GdsNextOnQueueRsp, throwing the checked GdsQueueFaultMessage
 * when the reply is a fault. The bare ObjectFactory name here refers to the imported rail_v30_0
 * factory.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsNextOnQueueReq;
import com.norrito.schema.gdsqueue_v30_0.GdsNextOnQueueRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the whole GdsNextOnQueueReq element the only body part, so its name and the
 * gdsQueue namespace, spelled with a capital Q unlike the Java package, must match the schema.
 * XmlSeeAlso covers all nine schema factories, and the action is the shared GdsQueueService path.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsNextOnQueueServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsNextOnQueueServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsNextOnQueueRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsNextOnQueueRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsNextOnQueueRsp service(
        @WebParam(partName = "parameters", name = "GdsNextOnQueueReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsNextOnQueueReq parameters)
        throws GdsQueueFaultMessage
    ;

}

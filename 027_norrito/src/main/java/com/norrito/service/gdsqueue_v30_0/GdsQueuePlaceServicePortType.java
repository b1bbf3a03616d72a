/*
 * Declares the JAX-WS contract for a single blocking SOAP call that sends a GdsQueuePlaceReq and
 * returns a GdsQueuePlaceRsp, throwing GdsQueueFaultMessage when the reply is a fault. Proxies
 * come from GdsQueueService.getGdsQueuePlaceServicePort.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsQueuePlaceReq;
import com.norrito.schema.gdsqueue_v30_0.GdsQueuePlaceRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * It shares the GdsQueueService SOAPAction with the list port type, so the body's root element,
 * GdsQueuePlaceReq in the schema namespace, is what tells the two calls apart. The JAXB context
 * spans nine ObjectFactory classes, the first being the imported rail_v30_0 one.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsQueuePlaceServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsQueuePlaceServicePortType {


    /**
     * @param gdsQueuePlaceReq
     * @return returns com.norrito.schema.gdsqueue_v30_0.GdsQueuePlaceRsp
     * @throws GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsQueuePlaceRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsQueuePlaceRsp service(
            @WebParam(partName = "parameters", name = "GdsQueuePlaceReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
            GdsQueuePlaceReq gdsQueuePlaceReq)
            throws GdsQueueFaultMessage;

}

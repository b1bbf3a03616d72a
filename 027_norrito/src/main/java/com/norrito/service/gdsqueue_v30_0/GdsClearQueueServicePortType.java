/*
 * Declares the SOAP contract for the GdsClearQueue operation. The service method sends one
 * GdsClearQueueReq and returns one GdsClearQueueRsp, and a fault reply arrives as the checked
 * GdsQueueFaultMessage. In this file the bare name ObjectFactory is the rail_v30_0 factory,
 * because that is the one imported.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsClearQueueReq;
import com.norrito.schema.gdsqueue_v30_0.GdsClearQueueRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso lists nine ObjectFactory classes: rail, cruise, common, vehicle, hotel, passive, air,
 * universal and gdsqueue. It lists the gdsqueue one by its full name, so all their types join the
 * JAXB context. The XML namespaces spell gdsQueue with a capital Q, unlike the Java package, and
 * BARE matching of elements needs that exact spelling.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsClearQueueServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsClearQueueServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsClearQueueRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsClearQueueRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsClearQueueRsp service(
        @WebParam(partName = "parameters", name = "GdsClearQueueReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsClearQueueReq parameters)
        throws GdsQueueFaultMessage
    ;

}

/*
 * Declares the SOAP contract for the GdsExitQueue operation. Its service method sends one
 * GdsExitQueueReq and returns the GdsExitQueueRsp, and a fault reply arrives as the checked
 * GdsQueueFaultMessage. The unqualified ObjectFactory resolves to the imported rail_v30_0 class.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsExitQueueReq;
import com.norrito.schema.gdsqueue_v30_0.GdsExitQueueRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Under BARE style the GdsExitQueueReq element travels unwrapped, so the element names and the
 * gdsQueue namespace, with its capital Q, must match the schema. XmlSeeAlso puts the rail, cruise,
 * common, vehicle, hotel, passive, air, universal and gdsqueue types into the JAXB context, and
 * the action uses the GdsQueueService path.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsExitQueueServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsExitQueueServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsExitQueueRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsExitQueueRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsExitQueueRsp service(
        @WebParam(partName = "parameters", name = "GdsExitQueueReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsExitQueueReq parameters)
        throws GdsQueueFaultMessage
    ;

}

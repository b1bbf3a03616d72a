/*
 * Declares the SOAP contract for the GdsEnterQueue operation. Its service method takes one
 * GdsEnterQueueReq and returns one GdsEnterQueueRsp, throwing GdsQueueFaultMessage on a fault
 * reply. The imported ObjectFactory here is the rail_v30_0 factory, not the gdsqueue one.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsEnterQueueReq;
import com.norrito.schema.gdsqueue_v30_0.GdsEnterQueueRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style the GdsEnterQueueReq element is the single body part, so its name and the
 * gdsQueue namespace, with a capital Q, must stay as the schema declares them. XmlSeeAlso brings
 * in the types of all nine schema packages, and the action shares the GdsQueueService path.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsEnterQueueServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsEnterQueueServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.gdsqueue_v30_0.GdsEnterQueueRsp
     * @throws com.norrito.service.gdsqueue_v30_0.GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsEnterQueueRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsEnterQueueRsp service(
        @WebParam(partName = "parameters", name = "GdsEnterQueueReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
        GdsEnterQueueReq parameters)
        throws GdsQueueFaultMessage
    ;

}

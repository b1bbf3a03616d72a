/*
 * Declares the client-side JAX-WS contract for one SOAP operation: a GdsQueueListReq goes out as
 * the body and a GdsQueueListRsp comes back, or a fault from the service surfaces as
 * GdsQueueFaultMessage. GdsQueueService.getGdsQueueListServicePort hands out proxies that
 * implement it, with or without WebServiceFeature settings.
 */
package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsQueueListReq;
import com.norrito.schema.gdsqueue_v30_0.GdsQueueListRsp;
import com.norrito.schema.rail_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The unqualified ObjectFactory is the rail_v30_0 one from the import, and eight more factories
 * are registered so JAXB can bind types from all those schema packages. With BARE style the
 * request element is the whole SOAP body, with no wrapper element around it.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsQueueListServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.gdsqueue_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.cruise_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GdsQueueListServicePortType {


    /**
     * @param gdsQueueListReq
     * @return returns com.norrito.schema.gdsqueue_v30_0.GdsQueueListRsp
     * @throws GdsQueueFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/GdsQueueService")
    @WebResult(name = "GdsQueueListRsp", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0", partName = "result")
    public GdsQueueListRsp service(
            @WebParam(partName = "parameters", name = "GdsQueueListReq", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
            GdsQueueListReq gdsQueueListReq)
            throws GdsQueueFaultMessage;

}

/*
 * Declares the JAX-WS contract for one SOAP call that sends a hotel search request and returns a
 * HotelSearchAvailabilityAsynchRsp, throwing HotelFaultMessage on a fault reply.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.BaseHotelSearchReq;
import com.norrito.schema.hotel_v30_0.HotelSearchAvailabilityAsynchRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The parameter is typed as the base BaseHotelSearchReq, yet it is written under the
 * HotelSearchAvailabilityAsynchReq element name, so any BaseHotelSearchReq instance a caller
 * passes goes out under that element. Despite the name, the method returns its response directly
 * and so blocks until the reply arrives.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelSearchAvailabilityAsynchServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelSearchAvailabilityAsynchServicePortType {


    /**
     * @param hotelSearchAvailabilityAsynchReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelSearchAvailabilityAsynchRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelSearchAvailabilityAsynchRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelSearchAvailabilityAsynchRsp service(
            @WebParam(partName = "parameters", name = "HotelSearchAvailabilityAsynchReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            BaseHotelSearchReq hotelSearchAvailabilityAsynchReq)
            throws HotelFaultMessage;

}

/*
 * Declares the JAX-WS contract for a blocking SOAP call that sends a HotelSearchAvailabilityReq
 * and returns the hotel search reply, throwing HotelFaultMessage on a fault.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.BaseHotelSearchRsp;
import com.norrito.schema.hotel_v30_0.HotelSearchAvailabilityReq;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The result element is HotelSearchAvailabilityRsp but the return type is the base
 * BaseHotelSearchRsp, so callers receive the reply through the base type and must cast to reach
 * fields that only a subtype declares.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelSearchServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelSearchServicePortType {


    /**
     * @param hotelSearchAvailabilityReq
     * @return returns com.norrito.schema.hotel_v30_0.BaseHotelSearchRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelSearchAvailabilityRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public BaseHotelSearchRsp service(
            @WebParam(partName = "parameters", name = "HotelSearchAvailabilityReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelSearchAvailabilityReq hotelSearchAvailabilityReq)
            throws HotelFaultMessage;

}

/*
 * Declares the JAX-WS contract for one blocking SOAP call: a HotelDetailsReq is sent as the bare
 * body element and a HotelDetailsRsp is returned, or a service fault is raised as
 * HotelFaultMessage.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelDetailsReq;
import com.norrito.schema.hotel_v30_0.HotelDetailsRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Only the imported hotel_v30_0 factory and the common_v30_0 factory are registered with JAXB,
 * unlike the gdsQueue contracts, which register nine.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelDetailsServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelDetailsServicePortType {


    /**
     * @param hotelDetailsReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelDetailsRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelDetailsRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelDetailsRsp service(
            @WebParam(partName = "parameters", name = "HotelDetailsReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelDetailsReq hotelDetailsReq)
            throws HotelFaultMessage;

}

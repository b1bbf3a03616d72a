/*
 * Declares the JAX-WS contract for one SOAP operation that takes a HotelMediaLinksReq and returns
 * a HotelMediaLinksRsp, raising HotelFaultMessage instead of returning when the service replies
 * with a fault.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelMediaLinksReq;
import com.norrito.schema.hotel_v30_0.HotelMediaLinksRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE parameter style the request object is marshalled directly as the HotelMediaLinksReq
 * element in the hotel schema namespace, and the reply's HotelMediaLinksRsp element is
 * unmarshalled straight into the return value.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelMediaLinksServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelMediaLinksServicePortType {


    /**
     * @param hotelMediaLinksReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelMediaLinksRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelMediaLinksRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelMediaLinksRsp service(
            @WebParam(partName = "parameters", name = "HotelMediaLinksReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelMediaLinksReq hotelMediaLinksReq)
            throws HotelFaultMessage;

}

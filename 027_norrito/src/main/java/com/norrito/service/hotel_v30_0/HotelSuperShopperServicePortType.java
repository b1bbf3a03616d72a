/*
 * Declares the call that a proxy from HotelService.getHotelSuperShopperServicePort exposes.
 * Calling service marshals a HotelSuperShopperReq into a SOAP request, posts it, and returns the
 * unmarshalled HotelSuperShopperRsp, or throws HotelFaultMessage when the reply is a declared
 * fault.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelSuperShopperReq;
import com.norrito.schema.hotel_v30_0.HotelSuperShopperRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style, the request element itself forms the SOAP body rather than being wrapped in an
 * operation element. XmlSeeAlso registers the hotel and common schema factories so JAXB can bind
 * nested types from both.
 */
@WebService(name = "HotelSuperShopperServicePortType", targetNamespace = "http://www.norrito.com/service/hotel_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
public interface HotelSuperShopperServicePortType {

    /**
     * 
     * @param request
     * @return returns com.norrito.schema.hotel_v30_0.HotelSuperShopperRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelSuperShopperRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
            partName = "result")
    public HotelSuperShopperRsp service(
            @WebParam(name = "HotelSuperShopperReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
                    partName = "parameters") HotelSuperShopperReq request) throws HotelFaultMessage;

}

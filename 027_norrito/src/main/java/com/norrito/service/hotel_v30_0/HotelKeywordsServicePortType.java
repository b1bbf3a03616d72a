/*
 * Declares the JAX-WS contract for sending a HotelKeywordReq and getting back a HotelKeywordRsp in
 * one blocking call, with a SOAP fault surfacing as the checked HotelFaultMessage.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelKeywordReq;
import com.norrito.schema.hotel_v30_0.HotelKeywordRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Every hotel port type here uses the same HotelService SOAPAction, so this call is told apart by
 * its body element, HotelKeywordReq, whose name is singular while the interface name says
 * Keywords.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelKeywordsServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelKeywordsServicePortType {


    /**
     * @param hotelKeywordReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelKeywordRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelKeywordRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelKeywordRsp service(
            @WebParam(partName = "parameters", name = "HotelKeywordReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelKeywordReq hotelKeywordReq)
            throws HotelFaultMessage;

}

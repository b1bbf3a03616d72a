/*
 * Declares the call that a proxy from HotelService.getRetrieveHotelSearchAvailabilityServicePort
 * exposes. Its single service method sends a RetrieveHotelSearchAvailabilityReq and returns the
 * RetrieveHotelSearchAvailabilityRsp from the reply. It throws HotelFaultMessage when the service
 * answers with a declared fault.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.ObjectFactory;
import com.norrito.schema.hotel_v30_0.RetrieveHotelSearchAvailabilityReq;
import com.norrito.schema.hotel_v30_0.RetrieveHotelSearchAvailabilityRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style puts the request element directly in the SOAP body, matched by its name and hotel
 * schema namespace from the WebParam annotation. XmlSeeAlso brings the hotel and common
 * ObjectFactory classes into the JAXB context used for marshalling.
 */
@WebService(name = "RetrieveHotelSearchAvailabilityServicePortType", targetNamespace = "http://www.norrito.com/service/hotel_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
public interface RetrieveHotelSearchAvailabilityServicePortType {

    /**
     * 
     * @param request
     * @return returns
     *         com.norrito.schema.hotel_v30_0.RetrieveHotelSearchAvailabilityRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "RetrieveHotelSearchAvailabilityRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
            partName = "result")
    public RetrieveHotelSearchAvailabilityRsp service(
            @WebParam(name = "RetrieveHotelSearchAvailabilityReq",
                    targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
                    partName = "parameters") RetrieveHotelSearchAvailabilityReq request) throws HotelFaultMessage;

}

/*
 * Declares the call that a proxy from HotelService.getHotelUpsellSearchServicePort exposes. The
 * port's name says upsell search, but its single service method sends a HotelUpsellDetailsReq and
 * returns a HotelUpsellDetailsRsp. A declared fault reply surfaces as HotelFaultMessage.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelUpsellDetailsReq;
import com.norrito.schema.hotel_v30_0.HotelUpsellDetailsRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The request element is sent unwrapped as the body (BARE). Both ObjectFactory classes are listed
 * so that common schema types nested in the request or response can be bound.
 */
@WebService(name = "HotelUpsellSearchServicePortType", targetNamespace = "http://www.norrito.com/service/hotel_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
public interface HotelUpsellSearchServicePortType {

    /**
     * 
     * @param request
     * @return returns com.norrito.schema.hotel_v30_0.HotelUpsellDetailsRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelUpsellDetailsRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
            partName = "result")
    public HotelUpsellDetailsRsp service(
            @WebParam(name = "HotelUpsellDetailsReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0",
                    partName = "parameters") HotelUpsellDetailsReq request) throws HotelFaultMessage;

}

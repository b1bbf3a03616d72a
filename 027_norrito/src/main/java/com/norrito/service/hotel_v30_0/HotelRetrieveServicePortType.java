/*
 * Declares the JAX-WS contract for a blocking SOAP call carrying a HotelRetrieveReq out and a
 * HotelRetrieveRsp back; a fault reply is thrown as HotelFaultMessage.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelRetrieveReq;
import com.norrito.schema.hotel_v30_0.HotelRetrieveRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type sits in the service namespace while the request and result elements use the schema
 * namespace, so changing one namespace without the other breaks the match with the WSDL.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelRetrieveServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelRetrieveServicePortType {


    /**
     * @param hotelRetrieveReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelRetrieveRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelRetrieveRsp service(
            @WebParam(partName = "parameters", name = "HotelRetrieveReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelRetrieveReq hotelRetrieveReq)
            throws HotelFaultMessage;

}

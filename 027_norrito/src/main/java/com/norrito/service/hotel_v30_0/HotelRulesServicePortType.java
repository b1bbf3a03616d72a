/*
 * Declares the JAX-WS contract for one SOAP request-response: a HotelRulesReq is sent and a
 * HotelRulesRsp returned, with service faults surfacing as HotelFaultMessage.
 */
package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelRulesReq;
import com.norrito.schema.hotel_v30_0.HotelRulesRsp;
import com.norrito.schema.hotel_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * JAXB binds through the imported hotel_v30_0 ObjectFactory and the common_v30_0 one; the shared
 * HotelService SOAPAction means the HotelRulesReq body element is what identifies the operation.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/hotel_v30_0", name = "HotelRulesServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface HotelRulesServicePortType {


    /**
     * @param hotelRulesReq
     * @return returns com.norrito.schema.hotel_v30_0.HotelRulesRsp
     * @throws HotelFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelRulesRsp", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0", partName = "result")
    public HotelRulesRsp service(
            @WebParam(partName = "parameters", name = "HotelRulesReq", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
            HotelRulesReq hotelRulesReq)
            throws HotelFaultMessage;

}

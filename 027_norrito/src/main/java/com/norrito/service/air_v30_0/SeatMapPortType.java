/*
 * Declares the SOAP contract for the SeatMap operation. Its service method sends one SeatMapReq
 * and returns the SeatMapRsp, and any fault reply surfaces as the checked AirFaultMessage.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.ObjectFactory;
import com.norrito.schema.air_v30_0.SeatMapReq;
import com.norrito.schema.air_v30_0.SeatMapRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the SeatMapReq element itself the single body part, so the element names and
 * the schema namespace in WebParam and WebResult must match exactly. XmlSeeAlso adds the air, rail
 * and common ObjectFactory types for marshalling.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "SeatMapPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SeatMapPortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.air_v30_0.SeatMapRsp
     * @throws com.norrito.service.air_v30_0.AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "SeatMapRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public SeatMapRsp service(
        @WebParam(partName = "parameters", name = "SeatMapReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        SeatMapReq parameters)
        throws AirFaultMessage
    ;

}

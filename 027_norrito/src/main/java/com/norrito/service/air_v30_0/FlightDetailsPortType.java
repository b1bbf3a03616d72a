/*
 * Declares the SOAP contract that FlightService hands out as its FlightDetailsPort proxy. The
 * service method sends one FlightDetailsReq and returns the FlightDetailsRsp, or throws
 * AirFaultMessage when the reply is a fault.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.FlightDetailsReq;
import com.norrito.schema.air_v30_0.FlightDetailsRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style sends the FlightDetailsReq element unwrapped as the only body part, so the WebParam
 * and WebResult names must stay as the schema declares them. The action points at the
 * FlightService path, unlike the AirService action used by the EMD, timetable and seat map
 * contracts.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "FlightDetailsPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface FlightDetailsPortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.air_v30_0.FlightDetailsRsp
     * @throws com.norrito.service.air_v30_0.AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/FlightService")
    @WebResult(name = "FlightDetailsRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public FlightDetailsRsp service(
        @WebParam(partName = "parameters", name = "FlightDetailsReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        FlightDetailsReq parameters)
        throws AirFaultMessage
    ;

}

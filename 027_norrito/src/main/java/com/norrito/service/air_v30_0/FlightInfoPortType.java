/*
 * Declares the SOAP contract behind FlightService's FlightInfoPort. The service method sends one
 * FlightInformationReq and returns the FlightInformationRsp, raising AirFaultMessage on a fault
 * reply. The interface is named FlightInfo, while the elements it carries are named
 * FlightInformation.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.FlightInformationReq;
import com.norrito.schema.air_v30_0.FlightInformationRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The action here is the same FlightService path that FlightDetailsPortType uses, so the action
 * alone does not separate the two operations; only the body element differs. Under BARE style that
 * element must keep the exact name and namespace FlightInformationReq for marshalling to match the
 * schema.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "FlightInfoPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface FlightInfoPortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.air_v30_0.FlightInformationRsp
     * @throws com.norrito.service.air_v30_0.AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/FlightService")
    @WebResult(name = "FlightInformationRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public FlightInformationRsp service(
        @WebParam(partName = "parameters", name = "FlightInformationReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        FlightInformationReq parameters)
        throws AirFaultMessage
    ;

}

/*
 * Declares the SOAP contract for the FlightTimeTable operation. Its service method takes one
 * FlightTimeTableReq and returns one FlightTimeTableRsp, throwing the checked AirFaultMessage when
 * the reply is a fault. The JAX-WS runtime derives all proxy behaviour from these annotations.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.FlightTimeTableReq;
import com.norrito.schema.air_v30_0.FlightTimeTableRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Under BARE style the FlightTimeTableReq element travels unwrapped as the only body part, so its
 * name and namespace must stay as the schema gives them. The action uses the AirService path, and
 * XmlSeeAlso brings the air, rail and common types into the JAXB context.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "FlightTimeTablePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface FlightTimeTablePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.air_v30_0.FlightTimeTableRsp
     * @throws com.norrito.service.air_v30_0.AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "FlightTimeTableRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public FlightTimeTableRsp service(
        @WebParam(partName = "parameters", name = "FlightTimeTableReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        FlightTimeTableReq parameters)
        throws AirFaultMessage
    ;

}

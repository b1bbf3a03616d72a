package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AvailabilitySearchReq;
import com.norrito.schema.air_v30_0.AvailabilitySearchRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirAvailabilitySearch Service
 * 
 * <p>A Unified-WSDL Operation that uses the AirAvailabilitySearch Service to search for available air.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirAvailabilitySearchPortType")
@XmlSeeAlso({
    // These factories are listed so the JAXB context for this port also knows the common and rail
    // schema types that air messages reference; removing one leaves those types unknown at
    // marshalling time.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirAvailabilitySearchPortType {


    /**
     * 
     * Air_v30_0 AirAvailabilitySearch Service
     * 
     * <p>A Unified-WSDL Operation that uses the AirAvailabilitySearch Service to search for available air.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AvailabilitySearchRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AvailabilitySearchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AvailabilitySearchRsp service(
            @WebParam(partName = "parameters", name = "AvailabilitySearchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AvailabilitySearchReq parameters)
        throws AirFaultMessage
    ;

}

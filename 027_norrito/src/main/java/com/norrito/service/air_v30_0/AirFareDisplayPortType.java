/*
 * Specifies a one-operation SOAP interface in which service sends an AirFareDisplayReq and returns
 * the AirFareDisplayRsp, or throws AirFaultMessage when the service answers with a fault. The BARE
 * style makes the request object the sole body element, AirFareDisplayReq in the air schema
 * namespace, with no operation wrapper around it, and the result is bound from the
 * AirFareDisplayRsp element.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirFareDisplayReq;
import com.norrito.schema.air_v30_0.AirFareDisplayRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirFareDisplay Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirFareDisplay Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirFareDisplayPortType")
@XmlSeeAlso({
    // Here ObjectFactory means the imported air_v30_0 factory; listing it with the common and rail
    // ones lets the JAXB context for this interface also bind the classes registered in those
    // packages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirFareDisplayPortType {


    /**
     * 
     * Air_v30_0 AirFareDisplay Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirFareDisplay Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirFareDisplayRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirFareDisplayRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirFareDisplayRsp service(
            @WebParam(partName = "parameters", name = "AirFareDisplayReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirFareDisplayReq parameters)
        throws AirFaultMessage
    ;

}

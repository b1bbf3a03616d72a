/*
 * Declares a SOAP contract with one operation, service, which submits a LowFareSearchReq and
 * receives a LowFareSearchRsp, or throws AirFaultMessage when the call returns a fault. Under the
 * BARE binding the request object is sent as the only SOAP body element, LowFareSearchReq in the
 * air schema namespace, without an operation wrapper, and the reply is bound from the
 * LowFareSearchRsp element.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.LowFareSearchReq;
import com.norrito.schema.air_v30_0.LowFareSearchRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirLowFareSearch Service 
 * 
 * <p>A Unified-WSDL operation that calls the 
 * LowFareSearch method.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirLowFareSearchPortType")
@XmlSeeAlso({
    // ObjectFactory resolves to the imported air_v30_0 factory; together with the common and rail
    // factories it widens the JAXB context for this interface to every class those three packages
    // register.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirLowFareSearchPortType {


    /**
     * 
     * Air_v30_0 AirLowFareSearch Service
     *  
     * <p>A Unified-WSDL Operation that calls the LowFareSearch method.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.LowFareSearchRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "LowFareSearchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public LowFareSearchRsp service(
            @WebParam(partName = "parameters", name = "LowFareSearchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            LowFareSearchReq parameters)
        throws AirFaultMessage
    ;

}

package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.LowFareSearchAsynchReq;
import com.norrito.schema.air_v30_0.LowFareSearchAsynchRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirLowFareSearchAsynch Service 
 * 
 * <p>A Unified-WSDL Operation that calls the 
 * LowFareSearchAsynch method.  The search is executed asynchronously.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirLowFareSearchAsynchPortType")
@XmlSeeAlso({
    // Only the request call is declared here, returning a response object; the asynchronous nature
    // of the search is not expressed by this Java signature. The same three registries are kept as
    // on the other air ports.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirLowFareSearchAsynchPortType {


    /**
     * 
     * Air_v30_0 AirLowFareSearchAsynch Service 
     * 
     * <p>A Unified-WSDL operation that calls the 
     * LowFareSearchAsynch method.  The search is executed asynchronously.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.LowFareSearchAsynchRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "LowFareSearchAsynchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public LowFareSearchAsynchRsp service(
            @WebParam(partName = "parameters", name = "LowFareSearchAsynchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            LowFareSearchAsynchReq parameters)
        throws AirFaultMessage
    ;

}

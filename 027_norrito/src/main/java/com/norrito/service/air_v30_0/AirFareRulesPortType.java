package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirFareRulesReq;
import com.norrito.schema.air_v30_0.AirFareRulesRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirFareRules Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirFareRules Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirFareRulesPortType")
@XmlSeeAlso({
    // The common and rail factories supply types that fare rules messages may reference from those
    // schemas; the single body element is bound directly because the parameter style is BARE.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirFareRulesPortType {


    /**
     * 
     * Air_v30_0 AirFareRules Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirFareRules Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirFareRulesRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirFareRulesRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirFareRulesRsp service(
            @WebParam(partName = "parameters", name = "AirFareRulesReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirFareRulesReq parameters)
        throws AirFaultMessage
    ;

}

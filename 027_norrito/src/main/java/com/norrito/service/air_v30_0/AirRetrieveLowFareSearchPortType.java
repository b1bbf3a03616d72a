/*
 * Defines the SOAP port that fetches stored low fare search results: a RetrieveLowFareSearchReq is
 * sent as the bare body and a RetrieveLowFareSearchRsp is returned, with AirFaultMessage as the
 * declared fault. The interface contains only the contract; a runtime proxy or an endpoint class
 * supplies the behaviour, and JAXB does the XML mapping.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.ObjectFactory;
import com.norrito.schema.air_v30_0.RetrieveLowFareSearchReq;
import com.norrito.schema.air_v30_0.RetrieveLowFareSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * These values set the port type's name and namespace in the WSDL, which client stubs must match.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirRetrieveLowFareSearchPortType")
@XmlSeeAlso({
    // JAXB also loads the common and rail factories so types from those schemas referenced by the
    // search messages can be bound.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirRetrieveLowFareSearchPortType {


    /**
     * 
     * @param retrieveLowFareSearchReq
     * @return returns com.norrito.schema.air_v30_0.RetrieveLowFareSearchRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "RetrieveLowFareSearchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public RetrieveLowFareSearchRsp service(
        @WebParam(partName = "parameters", name = "RetrieveLowFareSearchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        RetrieveLowFareSearchReq retrieveLowFareSearchReq)
        throws AirFaultMessage
    ;
}

/*
 * Defines a single-operation SOAP port for repricing: an AirRepriceReq element forms the body of
 * the request and an AirRepriceRsp element the body of the reply, and a service fault comes back
 * as AirFaultMessage. JAXB converts both elements, using the factories listed below to find the
 * classes.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirRepriceReq;
import com.norrito.schema.air_v30_0.AirRepriceRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The WSDL port type name and namespace come from here; changing either one changes the published
 * contract.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirRepriceSearchPortType")
@XmlSeeAlso({
    // The JAXB context also takes in the common and rail schema factories so nested elements from
    // those namespaces can be read and written.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirRepriceSearchPortType {


    /**
     * 
     * @param airRepriceReq
     * @return returns com.norrito.schema.air_v30_0.AirRepriceRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirRepriceRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirRepriceRsp service(
        @WebParam(partName = "parameters", name = "AirRepriceReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirRepriceReq airRepriceReq)
        throws AirFaultMessage
    ;
}

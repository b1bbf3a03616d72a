/*
 * Declares a JAX-WS port that retrieves air documents: the caller passes an
 * AirRetrieveDocumentReq, which travels unwrapped as the SOAP body, and gets an
 * AirRetrieveDocumentRsp back, or AirFaultMessage on a fault. As with the other air ports, the
 * operation is named service and uses the same SOAPAction value, so the body element identifies
 * the request.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirRetrieveDocumentReq;
import com.norrito.schema.air_v30_0.AirRetrieveDocumentRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type name and namespace given here are what the WSDL exposes and what clients look up.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirRetrieveDocumentPortType")
@XmlSeeAlso({
    // Listing the common and rail factories too puts their types into the JAXB context, since
    // document messages may carry elements from those schemas.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirRetrieveDocumentPortType {

    /**
     * 
     * @param airRetrieveDocumentReq
     * @return returns com.norrito.schema.air_v30_0.AirRetrieveDocumentRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirRetrieveDocumentRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirRetrieveDocumentRsp service(
        @WebParam(partName = "parameters", name = "AirRetrieveDocumentReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirRetrieveDocumentReq airRetrieveDocumentReq)
        throws AirFaultMessage
    ;
}

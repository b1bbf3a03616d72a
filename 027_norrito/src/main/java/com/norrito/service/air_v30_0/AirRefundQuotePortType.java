/*
 * Exposes one SOAP operation for refund quotes: the caller sends an AirRefundQuoteReq as the whole
 * body (bare style) and receives an AirRefundQuoteRsp, or AirFaultMessage when the service replies
 * with a fault. The operation shares the name service and the SOAPAction value with the other air
 * ports, so the body element tells the requests apart.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirRefundQuoteReq;
import com.norrito.schema.air_v30_0.AirRefundQuoteRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Sets the WSDL port type identity; renaming it breaks clients built against the current contract.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirRefundQuotePortType")
@XmlSeeAlso({
    // Including the common and rail factories lets JAXB handle types from those schemas carried
    // inside the refund quote messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirRefundQuotePortType {


    /**
     * 
     * @param airRefundQuoteReq
     * @return returns com.norrito.schema.air_v30_0.AirRefundQuoteRsp
     */
    @WebMethod(operationName = "service", action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirRefundQuoteRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirRefundQuoteRsp service(
        @WebParam(partName = "parameters", name = "AirRefundQuoteReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirRefundQuoteReq airRefundQuoteReq)
        throws AirFaultMessage
    ;
}

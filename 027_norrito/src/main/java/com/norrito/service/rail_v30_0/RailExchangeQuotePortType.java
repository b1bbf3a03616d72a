/*
 * Defines the rail exchange quote SOAP call as a single service method that sends a
 * RailExchangeQuoteReq as the literal body and gets back a RailExchangeQuoteRsp, with a
 * RailFaultMessage thrown on failure. RailService.getRailExchangeQuotePort returns a proxy
 * implementing it.
 */
package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.ObjectFactory;
import com.norrito.schema.rail_v30_0.RailExchangeQuoteReq;
import com.norrito.schema.rail_v30_0.RailExchangeQuoteRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The namespace and name here identify the port type, and must agree with the port that
 * RailService asks for.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/rail_v30_0", name = "RailExchangeQuotePortType")
@XmlSeeAlso({
    // Registers the rail and common v30 schema types so JAXB can bind nested elements of the
    // request and response.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RailExchangeQuotePortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.rail_v30_0.RailExchangeQuoteRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailExchangeQuoteRsp", targetNamespace = "http://www.norrito.com/schema/rail_v30_0", partName = "result")
    public RailExchangeQuoteRsp service(
        @WebParam(partName = "parameters", name = "RailExchangeQuoteReq", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
        RailExchangeQuoteReq request)
        throws RailFaultMessage
    ;

}

/*
 * Declares a single-operation SOAP contract: service takes an AirExchangeQuoteReq and yields an
 * AirExchangeQuoteRsp, and a failure reported by the service surfaces as AirFaultMessage. The BARE
 * parameter style maps the request object directly to the one body element named
 * AirExchangeQuoteReq in the air schema namespace, and the return value is read from the
 * AirExchangeQuoteRsp element in that same namespace.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirExchangeQuoteReq;
import com.norrito.schema.air_v30_0.AirExchangeQuoteRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirExchangeQuote Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirExchangeQuote Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirExchangeQuotePortType")
@XmlSeeAlso({
    // ObjectFactory here resolves to the air_v30_0 schema factory through the import; together
    // with the common and rail factories it tells JAXB which extra classes to include when it
    // binds this interface's messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirExchangeQuotePortType {


    /**
     * 
     * Air_v30_0 AirExchangeQuote Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirExchangeQuote Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirExchangeQuoteRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirExchangeQuoteRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirExchangeQuoteRsp service(
            @WebParam(partName = "parameters", name = "AirExchangeQuoteReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirExchangeQuoteReq parameters)
        throws AirFaultMessage
    ;

}

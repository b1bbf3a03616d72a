/*
 * Defines the SOAP contract for one operation, service, which sends an AirExchangeReq and returns
 * an AirExchangeRsp, or throws AirFaultMessage when the call fails with a fault. Because the
 * binding is BARE, the request object itself becomes the single SOAP body element, named
 * AirExchangeReq in the air schema namespace, with no wrapper element named after the operation,
 * and the reply is bound back from the AirExchangeRsp element.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirExchangeReq;
import com.norrito.schema.air_v30_0.AirExchangeRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirExchangeProcess Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirExchangeProcess Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirExchangeProcessPortType")
@XmlSeeAlso({
    // This unqualified ObjectFactory is the imported air_v30_0 one; listing it with the common and
    // rail factories adds the classes registered in all three packages to the JAXB context used
    // for this interface.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirExchangeProcessPortType {


    /**
     * 
     * Air_v30_0 AirExchangeProcess Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirExchangeProcess Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirExchangeRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirExchangeRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirExchangeRsp service(
            @WebParam(partName = "parameters", name = "AirExchangeReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirExchangeReq parameters)
        throws AirFaultMessage
    ;

}

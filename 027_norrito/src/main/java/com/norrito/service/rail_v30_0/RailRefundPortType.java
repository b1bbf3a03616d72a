/*
 * Describes the rail refund SOAP call: service sends a RailRefundReq as the bare document body and
 * returns the RailRefundRsp, or throws RailFaultMessage when the call fails. Callers reach it
 * through the proxy from RailService.getRailRefundPort.
 */
package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.ObjectFactory;
import com.norrito.schema.rail_v30_0.RailRefundReq;
import com.norrito.schema.rail_v30_0.RailRefundRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Document style with literal use and BARE parameters means the refund request element travels
 * unwrapped in the body.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/rail_v30_0", name = "RailRefundPortType")
@XmlSeeAlso({
    // The rail factory and the common v30 factory are both needed to bind the types these messages
    // use.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RailRefundPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.rail_v30_0.RailRefundRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailRefundRsp", targetNamespace = "http://www.norrito.com/schema/rail_v30_0", partName = "result")
    public RailRefundRsp service(
        @WebParam(partName = "parameters", name = "RailRefundReq", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
        RailRefundReq request)
        throws RailFaultMessage
    ;

}

/*
 * Defines the system ping SOAP call as one service method: a PingReq goes out as the literal body
 * and a PingRsp comes back, with SystemFaultMessage declared for failures. The proxy comes from
 * SystemService.getSystemPingPort.
 */
package com.norrito.service.system_v9_0;

import com.norrito.schema.system_v9_0.ObjectFactory;
import com.norrito.schema.system_v9_0.PingReq;
import com.norrito.schema.system_v9_0.PingRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE parameters, PingReq itself is the body element, not a wrapper named after the method.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/system_v9_0", name = "SystemPingPortType")
@XmlSeeAlso({
    // Lists the system and common v28 factories so JAXB can bind the ping messages.
    ObjectFactory.class,
    com.norrito.schema.common_v28_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SystemPingPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.system_v9_0.PingRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/SystemService")
    @WebResult(name = "PingRsp", targetNamespace = "http://www.norrito.com/schema/system_v9_0", partName = "result")
    public PingRsp service(
        @WebParam(partName = "parameters", name = "PingReq", targetNamespace = "http://www.norrito.com/schema/system_v9_0")
        PingReq request)
        throws SystemFaultMessage
    ;

}

/*
 * Declares the system info SOAP call: service sends a SystemInfoReq as the bare body and returns
 * the SystemInfoRsp, or throws SystemFaultMessage. SystemService.getSystemInfoPort returns a proxy
 * implementing it.
 */
package com.norrito.service.system_v9_0;

import com.norrito.schema.system_v9_0.ObjectFactory;
import com.norrito.schema.system_v9_0.SystemInfoReq;
import com.norrito.schema.system_v9_0.SystemInfoRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Identifies the port type in the system service namespace, and the info port in SystemService
 * resolves to it.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/system_v9_0", name = "SystemInfoPortType")
@XmlSeeAlso({
    // The system factory and the common v28 factory supply the types that JAXB needs for these
    // messages.
    ObjectFactory.class,
    com.norrito.schema.common_v28_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SystemInfoPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.system_v9_0.SystemInfoRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/SystemService")
    @WebResult(name = "SystemInfoRsp", targetNamespace = "http://www.norrito.com/schema/system_v9_0", partName = "result")
    public SystemInfoRsp service(
        @WebParam(partName = "parameters", name = "SystemInfoReq", targetNamespace = "http://www.norrito.com/schema/system_v9_0")
        SystemInfoReq request)
        throws SystemFaultMessage
    ;

}

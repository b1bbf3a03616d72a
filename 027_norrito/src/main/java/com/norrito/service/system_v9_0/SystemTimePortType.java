/*
 * Holds the system time SOAP call: service sends a TimeReq as the unwrapped body and returns the
 * TimeRsp, or throws SystemFaultMessage. SystemService.getSystemtimePort supplies the implementing
 * proxy.
 */
package com.norrito.service.system_v9_0;

import com.norrito.schema.system_v9_0.ObjectFactory;
import com.norrito.schema.system_v9_0.TimeReq;
import com.norrito.schema.system_v9_0.TimeRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This port type name is what the SystemtimePort port in SystemService is bound to.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/system_v9_0", name = "SystemTimePortType")
@XmlSeeAlso({
    // Adds the system and common v28 schema types to the JAXB context for the time messages.
    ObjectFactory.class,
    com.norrito.schema.common_v28_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SystemTimePortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.system_v9_0.TimeRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/SystemService")
    @WebResult(name = "TimeRsp", targetNamespace = "http://www.norrito.com/schema/system_v9_0", partName = "result")
    public TimeRsp service(
        @WebParam(partName = "parameters", name = "TimeReq", targetNamespace = "http://www.norrito.com/schema/system_v9_0")
        TimeReq request)
        throws SystemFaultMessage
    ;

}

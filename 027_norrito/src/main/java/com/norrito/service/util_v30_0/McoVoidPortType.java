/*
 * Declares the endpoint interface returned by McoService.getMcoVoidPort. BARE style sends
 * McoVoidReq as the complete SOAP body and returns McoVoidRsp from the complete response, with
 * JAXB using the three listed ObjectFactory classes.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.McoVoidReq;
import com.norrito.schema.util_v30_0.McoVoidRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "McoVoidPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface McoVoidPortType {

    // This action is shared with the other Mco and Mct interfaces, so the McoVoidReq element is
    // what differs, and faults raise UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "McoVoidRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public McoVoidRsp service(
        @WebParam(partName = "parameters", name = "McoVoidReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        McoVoidReq request
    ) throws UtilFaultMessage;
}

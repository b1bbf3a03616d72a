/*
 * Declares the endpoint interface returned by MctService.getMctCountPort. Under BARE style
 * MctCountReq is the entire SOAP body and MctCountRsp the entire reply, both bound by JAXB through
 * the listed ObjectFactory classes.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.MctCountReq;
import com.norrito.schema.util_v30_0.MctCountRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "MctCountPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MctCountPortType {

    // The action is shared with the Mco and MctLookup interfaces, so only the MctCountReq element
    // distinguishes it, and SOAP faults become UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "MctCountRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public MctCountRsp service(
        @WebParam(partName = "parameters", name = "MctCountReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        MctCountReq request
    ) throws UtilFaultMessage;
}

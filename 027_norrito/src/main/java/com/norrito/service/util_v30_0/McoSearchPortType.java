/*
 * Declares the endpoint interface returned by McoService.getMcoSearchPort. In BARE style the
 * McoSearchReq object forms the whole SOAP body, McoSearchRsp the whole reply, and JAXB binds both
 * using the three ObjectFactory classes.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.McoSearchReq;
import com.norrito.schema.util_v30_0.McoSearchRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "McoSearchPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface McoSearchPortType {

    // Same action as the other Mco and Mct operations, so the McoSearchReq element identifies the
    // call, and a SOAP fault becomes UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "McoSearchRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public McoSearchRsp service(
        @WebParam(partName = "parameters", name = "McoSearchReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        McoSearchReq request
    ) throws UtilFaultMessage;
}

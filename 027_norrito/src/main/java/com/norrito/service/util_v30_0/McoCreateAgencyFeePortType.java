/*
 * Declares the endpoint interface returned by McoService.getMcoCreateAgencyFeePort. Under BARE
 * style, CreateAgencyFeeMcoReq is sent as the entire SOAP body and CreateAgencyFeeMcoRsp is read
 * back from the entire response body, bound by JAXB through the listed ObjectFactory classes.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.CreateAgencyFeeMcoReq;
import com.norrito.schema.util_v30_0.CreateAgencyFeeMcoRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "McoCreateAgencyFeePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface McoCreateAgencyFeePortType {

    // The action value is shared with the other Mco and Mct interfaces, so only the body element
    // tells these requests apart, and faults surface as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "CreateAgencyFeeMcoRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public CreateAgencyFeeMcoRsp service(
        @WebParam(partName = "parameters", name = "CreateAgencyFeeMcoReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        CreateAgencyFeeMcoReq request
    ) throws UtilFaultMessage;
}

/*
 * Declares the client contract for a single SOAP operation that sends an agency service fee create
 * request and returns the matching response. JAX-WS builds a proxy for it from the port that
 * AgencyFeeService looks up.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.AgencyServiceFeeCreateReq;
import com.norrito.schema.util_v30_0.AgencyServiceFeeCreateRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "AgencyCreateServiceFeePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AgencyCreateServiceFeePortType {

    // In BARE style the request element is the whole SOAP body part, and the response element is
    // returned directly. A declared WSDL fault reaches the caller as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/AgencyFeeService")
    @WebResult(name = "AgencyServiceFeeCreateRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public AgencyServiceFeeCreateRsp service(
        @WebParam(partName = "parameters", name = "AgencyServiceFeeCreateReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        AgencyServiceFeeCreateReq parameters
    ) throws UtilFaultMessage;
}

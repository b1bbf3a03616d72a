/*
 * Declares the endpoint interface that FindEmployeesOnFlightService proxies implement. The BARE
 * parameter style makes the request object the whole SOAP body and the returned object the whole
 * response body, bound by JAXB with the three ObjectFactory classes in XmlSeeAlso.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.FindEmployeesOnFlightReq;
import com.norrito.schema.util_v30_0.FindEmployeesOnFlightRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "FindEmployeesOnFlightServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface FindEmployeesOnFlightServicePortType {

    // Carries a SOAPAction distinct from the util ports, and a SOAP fault from the endpoint
    // arrives as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/FindEmployeesOnFlightService")
    @WebResult(name = "FindEmployeesOnFlightRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public FindEmployeesOnFlightRsp service(
        @WebParam(partName = "parameters", name = "FindEmployeesOnFlightReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        FindEmployeesOnFlightReq request
    ) throws UtilFaultMessage;
}

/*
 * Declares the client contract for one SOAP operation that sends a tax calculation request and
 * returns the calculated response. CalculateTaxService builds a proxy for it.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.CalculateTaxReq;
import com.norrito.schema.util_v30_0.CalculateTaxRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "CalculateTaxPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CalculateTaxPortType {

    // In BARE style the request element is the body part and the response element comes back
    // directly. A declared fault arrives as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "CalculateTaxRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public CalculateTaxRsp service(
        @WebParam(partName = "parameters", name = "CalculateTaxReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        CalculateTaxReq parameters
    ) throws UtilFaultMessage;
}

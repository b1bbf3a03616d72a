/*
 * Declares the SOAP contract for credit card authorization. Its one operation, service, sends a
 * CreditCardAuthReq and receives a CreditCardAuthRsp, throwing UtilFaultMessage when the call
 * faults. The BARE style puts the request element directly in the body, and the action string is
 * carried as this operation's SOAP action.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.CreditCardAuthReq;
import com.norrito.schema.util_v30_0.CreditCardAuthRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Credit Card Authorization service.
 * 
 */
@WebService(name = "UtilCreditCardAuthPortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Adds the util, air and common object factories to JAXB, so card authorization messages can
    // include types from any of those schema packages.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface UtilCreditCardAuthPortType {


    /**
     * Credit Card Authorization request.
     * 
     * @param creditCardAuthReq
     * @return
     *     returns com.norrito.schema.util_v30_0.CreditCardAuthRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/CreditCardAuthorizationService")
    @WebResult(name = "CreditCardAuthRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public CreditCardAuthRsp service(
        @WebParam(name = "CreditCardAuthReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        CreditCardAuthReq creditCardAuthReq)
        throws UtilFaultMessage
    ;

}

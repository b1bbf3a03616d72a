/*
 * Declares the client contract for one SOAP operation that takes a branded fare admin request and
 * returns its response. BrandedFareService builds a proxy for it from the admin port.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.BrandedFareAdminReq;
import com.norrito.schema.util_v30_0.BrandedFareAdminRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "BrandedFareAdminPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BrandedFareAdminPortType {

    // In BARE style the request element is sent as the body part and the response element is
    // returned as-is. A declared fault is thrown as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/BrandedFareService")
    @WebResult(name = "BrandedFareAdminRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public BrandedFareAdminRsp service(
        @WebParam(partName = "parameters", name = "BrandedFareAdminReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        BrandedFareAdminReq parameters
    ) throws UtilFaultMessage;
}

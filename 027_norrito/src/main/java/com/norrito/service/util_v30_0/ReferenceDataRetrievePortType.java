/*
 * Declares the SOAP contract for retrieving reference data. Its single operation, service, sends a
 * ReferenceDataRetrieveReq and returns a ReferenceDataRetrieveRsp, or throws UtilFaultMessage when
 * the call fails with a SOAP fault. Because the parameter style is BARE, the request element is
 * itself the body part, with no operation wrapper.
 * ReferenceDataRetrieveService.getReferenceDataRetrievePort returns client proxies that implement
 * this interface.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ObjectFactory;
import com.norrito.schema.util_v30_0.ReferenceDataRetrieveReq;
import com.norrito.schema.util_v30_0.ReferenceDataRetrieveRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Request for Reference type Data
 * 
 */
@WebService(name = "ReferenceDataRetrievePortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Adds the util, air and common ObjectFactory classes to the JAXB context, so element types
    // from all three schema packages can be marshalled inside the request and response.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface ReferenceDataRetrievePortType {


    /**
     * Request for Reference type Data
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.util_v30_0.ReferenceDataRetrieveRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "ReferenceDataRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public ReferenceDataRetrieveRsp service(
        @WebParam(name = "ReferenceDataRetrieveReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        ReferenceDataRetrieveReq parameters)
        throws UtilFaultMessage
    ;

}

/*
 * Declares the SOAP contract for updating reference data. Its one operation, service, takes a
 * ReferenceDataUpdateReq and returns a ReferenceDataUpdateRsp, and it reports failures as
 * UtilFaultMessage. The BARE style sends the request element directly as the body part. Proxies
 * for it come from ReferenceDataUpdateService.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ObjectFactory;
import com.norrito.schema.util_v30_0.ReferenceDataUpdateReq;
import com.norrito.schema.util_v30_0.ReferenceDataUpdateRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Update of Reference type Data
 * 
 */
@WebService(name = "ReferenceDataUpdatePortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Lists the util, air and common object factories so that JAXB can bind types from those
    // schema packages when they appear in update messages.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface ReferenceDataUpdatePortType {


    /**
     * Update of Reference type Data
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.util_v30_0.ReferenceDataUpdateRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "ReferenceDataUpdateRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public ReferenceDataUpdateRsp service(
        @WebParam(name = "ReferenceDataUpdateReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        ReferenceDataUpdateReq parameters)
        throws UtilFaultMessage
    ;

}

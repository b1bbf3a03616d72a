/*
 * Declares the SOAP contract for the upsell admin read operation. Its one method, service, takes
 * an UpsellAdminReq and returns an UpsellAdminRsp, throwing UtilFaultMessage on a fault. The
 * request element forms the whole body part under the BARE style. UpsellAdminService hands out
 * proxies for it.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ObjectFactory;
import com.norrito.schema.util_v30_0.UpsellAdminReq;
import com.norrito.schema.util_v30_0.UpsellAdminRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Upsell Admin service admin bo read Data
 * 
 */
@WebService(name = "UpsellAdminPortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Makes JAXB aware of the util, air and common factories so their element types can be used
    // inside upsell admin messages.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface UpsellAdminPortType {


    /**
     * Upsell Admin service admin bo read Data
     * 
     * @param upsellAdminReq
     * @return
     *     returns com.norrito.schema.util_v30_0.UpsellAdminRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UpsellAdminService")
    @WebResult(name = "UpsellAdminRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public UpsellAdminRsp service(
        @WebParam(name = "UpsellAdminReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        UpsellAdminReq upsellAdminReq)
        throws UtilFaultMessage
    ;

}

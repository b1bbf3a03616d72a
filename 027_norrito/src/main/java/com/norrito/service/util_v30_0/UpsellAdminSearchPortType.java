/*
 * Declares the SOAP contract for upsell search. Its single operation, service, maps an
 * UpsellSearchReq to an UpsellSearchRsp and signals failure with UtilFaultMessage. With the BARE
 * style, the request element is sent directly as the body. UpsellAdminSearchService returns
 * proxies of this interface.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ObjectFactory;
import com.norrito.schema.util_v30_0.UpsellSearchReq;
import com.norrito.schema.util_v30_0.UpsellSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Request for Upsell Admin Search Data
 * 
 */
@WebService(name = "UpsellAdminSearchPortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Registers the three schema packages' factories so JAXB can marshal and unmarshal their types
    // within search requests and responses.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface UpsellAdminSearchPortType {


    /**
     * Request for Upsell Admin Search Data
     * 
     * @param upsellSearchReq
     * @return
     *     returns com.norrito.schema.util_v30_0.UpsellSearchRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UpsellAdminSearchService")
    @WebResult(name = "UpsellSearchRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public UpsellSearchRsp service(
        @WebParam(name = "UpsellSearchReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        UpsellSearchReq upsellSearchReq)
        throws UtilFaultMessage
    ;

}

/*
 * Declares the client contract for one SOAP operation that takes a branded fare search request and
 * returns its response. BrandedFareService exposes it through the search port.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.BrandedFareSearchReq;
import com.norrito.schema.util_v30_0.BrandedFareSearchRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Must match the WSDL portType name and namespace. The three ObjectFactory classes let JAXB bind
 * util, air and common schema types used inside the request and response.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "BrandedFareSearchPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BrandedFareSearchPortType {

    // In BARE style the request element forms the whole body part and the response element is
    // returned directly. A declared WSDL fault becomes UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/BrandedFareService")
    @WebResult(name = "BrandedFareSearchRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public BrandedFareSearchRsp service(
        @WebParam(partName = "parameters", name = "BrandedFareSearchReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        BrandedFareSearchReq parameters
    ) throws UtilFaultMessage;
}

/*
 * Declares the SOAP contract for currency conversion: one method sends a CurrencyConversionReq and
 * returns a CurrencyConversionRsp, or throws UtilFaultMessage on a fault.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.CurrencyConversionReq;
import com.norrito.schema.util_v30_0.CurrencyConversionRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style the request and response elements are the message bodies themselves, not wrapped
 * in an operation element. XmlSeeAlso adds the util, air and common ObjectFactory classes to the
 * JAXB context, so types from those schemas can be bound.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "UtilCurrencyConversionPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface UtilCurrencyConversionPortType {

    /**
     * This WSDL operation provides currency conversion services
     * 
     * @param currencyConversionReq
     * @return
     *     returns com.norrito.schema.util_v30_0.CurrencyConversionRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/CurrencyConversionService")
    @WebResult(name = "CurrencyConversionRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public CurrencyConversionRsp service(
        @WebParam(partName = "parameters", name = "CurrencyConversionReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        CurrencyConversionReq currencyConversionReq
    ) throws UtilFaultMessage;
}

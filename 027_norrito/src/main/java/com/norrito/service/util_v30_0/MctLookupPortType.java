/*
 * Declares the endpoint interface returned by MctService.getMctLookupPort. With BARE style
 * MctLookupReq makes up the whole SOAP body and MctLookupRsp the whole response, with JAXB binding
 * them through the three ObjectFactory classes.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.MctLookupReq;
import com.norrito.schema.util_v30_0.MctLookupRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "MctLookupPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MctLookupPortType {

    // This action matches MctCount and the Mco operations, so the MctLookupReq element is the
    // distinguishing part, and faults arrive as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "MctLookupRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public MctLookupRsp service(
        @WebParam(partName = "parameters", name = "MctLookupReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        MctLookupReq request
    ) throws UtilFaultMessage;
}

/*
 * Declares the endpoint interface that ReferenceDataLookupService proxies implement. Under BARE
 * style ReferenceDataSearchReq is the whole SOAP body and ReferenceDataSearchRsp the whole
 * response, and JAXB binds both through the ObjectFactory classes named in XmlSeeAlso.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.ObjectFactory;
import com.norrito.schema.util_v30_0.ReferenceDataSearchReq;
import com.norrito.schema.util_v30_0.ReferenceDataSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/util_v30_0", name = "ReferenceDataLookupPortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ReferenceDataLookupPortType {

    // Has its own SOAPAction rather than the one the Mco and Mct ports share, and a SOAP fault
    // comes back as UtilFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/ReferenceDataLookupService")
    @WebResult(name = "ReferenceDataSearchRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public ReferenceDataSearchRsp service(
        @WebParam(partName = "parameters", name = "ReferenceDataSearchReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
        ReferenceDataSearchReq request
    ) throws UtilFaultMessage;
}

/*
 * Defines one bare SOAP operation that exchanges a ProfileRetrieveTemplateReq for a
 * ProfileRetrieveTemplateRsp and reports service faults as SystemFaultMessage. JAX-WS reads the
 * annotations here to map the request object directly onto the body element and the response onto
 * the result part.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveTemplateReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveTemplateRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The qualified name of the port type comes from these two values and must match the service's
 * WSDL.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileRetrieveTemplatePortType")
@XmlSeeAlso({
    // Both schema factories are listed so that types from the common schema and the profile schema
    // are known to the JAXB context.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrieveTemplatePortType {


    /**
     * 
     * @param profileRetrieveTemplateReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveTemplateRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveTemplateRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveTemplateRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveTemplateReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveTemplateReq profileRetrieveTemplateReq)
        throws SystemFaultMessage
    ;

}

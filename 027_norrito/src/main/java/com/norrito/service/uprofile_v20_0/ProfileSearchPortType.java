/*
 * Declares the general profile search operation, service, which maps a ProfileSearchReq body
 * element to a ProfileSearchRsp or to a SystemFaultMessage fault. The bare binding means the
 * request is the body element itself, with no wrapper element.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileSearchReq;
import com.norrito.schema.uprofile_v20_0.ProfileSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The port type's qualified name in the WSDL is built from this name and namespace.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileSearchPortType")
@XmlSeeAlso({
    // Lists the common and profile object factories so that JAXB can bind every schema type the
    // search messages use.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileSearchPortType {


    /**
     * 
     * @param profileSearchReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileSearchRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileSearchRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileSearchRsp service(
        @WebParam(partName = "parameters", name = "ProfileSearchReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileSearchReq profileSearchReq)
        throws SystemFaultMessage
    ;

}

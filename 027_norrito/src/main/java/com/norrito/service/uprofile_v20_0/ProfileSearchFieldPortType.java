/*
 * Describes one request-response SOAP call in which a ProfileSearchFieldReq is the bare body
 * element and a ProfileSearchFieldRsp is the result part, and service faults arrive as
 * SystemFaultMessage. JAX-WS derives the client proxy and the endpoint binding from the
 * annotations on this interface.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileSearchFieldReq;
import com.norrito.schema.uprofile_v20_0.ProfileSearchFieldRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Together, the name and namespace identify the WSDL port type that this interface binds to.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileSearchFieldPortType")
@XmlSeeAlso({
    // Both factories are needed because the field search messages can carry types from the common
    // schema as well as the profile schema.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileSearchFieldPortType {


    /**
     * 
     * @param profileSearchFieldReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileSearchFieldRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileSearchFieldRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileSearchFieldRsp service(
        @WebParam(partName = "parameters", name = "ProfileSearchFieldReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileSearchFieldReq profileSearchFieldReq)
        throws SystemFaultMessage
    ;

}

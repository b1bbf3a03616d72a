/*
 * Declares one SOAP operation, service, that sends a ProfileRetrieveBridgeBranchesReq as the whole
 * body part and returns a ProfileRetrieveBridgeBranchesRsp, or raises SystemFaultMessage on a
 * service fault. JAX-WS builds client proxies and endpoint bindings from these annotations and
 * uses JAXB to marshal the two messages.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveBridgeBranchesReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveBridgeBranchesRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and namespace form the port type's qualified name, which must match the service's WSDL
 * for a proxy to bind.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileRetrieveBridgeBranchesPortType")
@XmlSeeAlso({
    // The common schema factory is imported by its simple name, and the profile schema factory has
    // the same simple name, so it is written fully qualified.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrieveBridgeBranchesPortType {


    /**
     * 
     * @param profileRetrieveBridgeBranchesReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveBridgeBranchesRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveBridgeBranchesRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveBridgeBranchesRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveBridgeBranchesReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveBridgeBranchesReq profileRetrieveBridgeBranchesReq)
        throws SystemFaultMessage
    ;

}

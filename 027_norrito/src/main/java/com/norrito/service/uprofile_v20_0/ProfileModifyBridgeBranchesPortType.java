/*
 * Declares the SOAP contract for adding or updating bridge branches through air profiles. One
 * operation maps the modify request element to the modify response, with SystemFaultMessage as its
 * declared fault, and the interface holds no state of its own.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyBridgeBranchesReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyBridgeBranchesRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyBridgeBranchesPortType")
@XmlSeeAlso({
    // Listing both factories lets JAXB build one context that covers the common and profile schema
    // types the request and response may contain. The profile factory is fully qualified to avoid
    // the name clash.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyBridgeBranchesPortType {


    /**
     * Functionality : ProfileModifyBridgeBranchesReq is used for adding/updating BridgeBranches using webvia air profiles
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyBridgeBranchesRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyBridgeBranchesRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyBridgeBranchesRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyBridgeBranchesReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyBridgeBranchesReq parameters)
        throws SystemFaultMessage
    ;

}

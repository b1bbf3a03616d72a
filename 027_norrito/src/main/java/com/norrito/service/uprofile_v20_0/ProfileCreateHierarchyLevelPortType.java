/*
 * Declares the SOAP contract for creating hierarchy level entries used by the hierarchy agency
 * code field of air profiles. Its one operation receives the create request element and returns
 * the create response, with SystemFaultMessage as its declared fault.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileCreateHierarchyLevelReq;
import com.norrito.schema.uprofile_v20_0.ProfileCreateHierarchyLevelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE parameter style means the request element is the whole SOAP body and maps straight to the
 * single parameter. The returned object becomes the response body, with no wrapper element around
 * either.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileCreateHierarchyLevelPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileCreateHierarchyLevelPortType {


    /**
     * Functionality : ProfileCreateHierarchyLevelReq is used for creating HierarchyLevel entries for the HierarchyAgencyCode field in Webvia Air Profiles
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileCreateHierarchyLevelRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileCreateHierarchyLevelRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileCreateHierarchyLevelRsp service(
        @WebParam(partName = "parameters", name = "ProfileCreateHierarchyLevelReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileCreateHierarchyLevelReq parameters)
        throws SystemFaultMessage
    ;

}

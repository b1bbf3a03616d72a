/*
 * Declares the SOAP contract for modifying hierarchy level entries of the hierarchy agency code
 * field in air profiles. Its one operation returns the modify response for the modify request
 * element. Like the delete hierarchy level contract, it declares ProfileSummaryFaultMessage as
 * well as SystemFaultMessage, while the create contract declares only the latter.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyHierarchyLevelReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyHierarchyLevelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyHierarchyLevelPortType")
@XmlSeeAlso({
    // The short ObjectFactory name is the common schema factory, and the profile one must stay
    // fully qualified.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyHierarchyLevelPortType {


    /**
     * Functionality : ProfileModifyHierarchyLevelReq is used for modifying HierarchyLevel entries for the HierarchyAgencyCode field in Webvia Air Profiles
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyHierarchyLevelRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyHierarchyLevelRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyHierarchyLevelRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyHierarchyLevelReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyHierarchyLevelReq parameters)
        throws ProfileSummaryFaultMessage, SystemFaultMessage
    ;

}

/*
 * Declares the SOAP contract for deleting hierarchy level entries of the hierarchy agency code
 * field in air profiles. The one operation takes the delete request element and returns the delete
 * response. Besides SystemFaultMessage it can raise ProfileSummaryFaultMessage, which callers must
 * catch separately.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileDeleteHierarchyLevelReq;
import com.norrito.schema.uprofile_v20_0.ProfileDeleteHierarchyLevelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileDeleteHierarchyLevelPortType")
@XmlSeeAlso({
    // The common schema factory is referenced by its imported short name and the profile schema
    // factory by its full name, since both are called ObjectFactory.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileDeleteHierarchyLevelPortType {


    /**
     * Functionality : ProfileDeleteHierarchyLevelReq is used for deleting HierarchyLevel entries for the HierarchyAgencyCode field in Webvia Air Profiles
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileDeleteHierarchyLevelRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileDeleteHierarchyLevelRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileDeleteHierarchyLevelRsp service(
        @WebParam(partName = "parameters", name = "ProfileDeleteHierarchyLevelReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileDeleteHierarchyLevelReq parameters)
        throws ProfileSummaryFaultMessage, SystemFaultMessage
    ;

}

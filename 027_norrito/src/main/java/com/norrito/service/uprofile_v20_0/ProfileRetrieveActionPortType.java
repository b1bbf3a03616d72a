/*
 * Declares the SOAP contract for fetching the required actions of profiles held in the action
 * bucket. One operation takes the retrieve-action request element and returns the retrieve-action
 * response, declaring SystemFaultMessage.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveActionReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveActionRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The action, namespaces and BARE style match the sibling contracts, so this operation is reached
 * through the ProfileRetrieveActionReq body element rather than through its action value.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileRetrieveActionPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrieveActionPortType {


    /**
     * Functionality : ProfileRetrieveActionReq is used for getting all required actions of profiles in Action bucket.
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveActionRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveActionRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveActionRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveActionReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveActionReq parameters)
        throws SystemFaultMessage
    ;

}

/*
 * Declares the SOAP contract for adding tags to an existing air profile, exposing one operation
 * from the create-tags request element to the create-tags response, with SystemFaultMessage as its
 * declared fault.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileCreateTagsReq;
import com.norrito.schema.uprofile_v20_0.ProfileCreateTagsRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Because the other port types share this action value and the BARE style, the
 * ProfileCreateTagsReq element in the body is what routes a message to this operation.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileCreateTagsPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileCreateTagsPortType {


    /**
     * Functionality : ProfileCreateTagsReq is used for adding tags to a existing webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileCreateTagsRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileCreateTagsRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileCreateTagsRsp service(
        @WebParam(partName = "parameters", name = "ProfileCreateTagsReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileCreateTagsReq parameters)
        throws SystemFaultMessage
    ;

}

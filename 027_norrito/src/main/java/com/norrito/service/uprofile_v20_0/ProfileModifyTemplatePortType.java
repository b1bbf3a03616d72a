/*
 * Declares the SOAP contract for updating a template profile produced by an air template create
 * request. Its single operation maps the modify-template request element to the modify-template
 * response and declares SystemFaultMessage.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyTemplateReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyTemplateRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The request and result elements both live in the profile schema namespace, which differs from
 * the service namespace given here, so keep the two apart when editing.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyTemplatePortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyTemplatePortType {


    /**
     * Functionality : ProfileModifyTemplateReq is used for updating a template profile that was created using ProfileCreateAirTemplateReq
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyTemplateRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyTemplateRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyTemplateRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyTemplateReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyTemplateReq parameters)
        throws SystemFaultMessage
    ;

}

/*
 * Declares the SOAP contract for updating an air profile: one operation maps the modify request
 * element to the modify response, with SystemFaultMessage as its declared fault.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The shared action value means routing depends on the ProfileModifyReq body element, so renaming
 * that element or its namespace would detach existing callers.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyPortType {


    /**
     * Functionality : ProfileModifyReq is used for updating a webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyReq parameters)
        throws SystemFaultMessage
    ;

}

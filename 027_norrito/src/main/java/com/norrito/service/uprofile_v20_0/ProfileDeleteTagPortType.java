/*
 * Declares the SOAP contract for deleting tags from a primary profile and its associated air
 * profiles. Its operation takes the delete-tag request element and returns a common-schema base
 * response, declaring ProfileSummaryFaultMessage and SystemFaultMessage.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.BaseRsp;
import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileDeleteTagReq;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The result element is named ProfileDeleteTagRsp in the profile namespace, yet its Java type is
 * the common BaseRsp, which is why the common factory in XmlSeeAlso matters here.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileDeleteTagPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileDeleteTagPortType {


    /**
     * Functionality : ProfileDeleteTagReq is used to delete tags from ProfilePrimary and associated air profiles
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.common_v30_0.BaseRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileDeleteTagRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public BaseRsp service(
        @WebParam(partName = "parameters", name = "ProfileDeleteTagReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileDeleteTagReq parameters)
        throws ProfileSummaryFaultMessage, SystemFaultMessage
    ;

}

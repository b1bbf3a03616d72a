/*
 * Declares the SOAP contract for updating tags of an existing air profile, with one operation from
 * the modify-tags request element to the modify-tags response and SystemFaultMessage as its
 * declared fault.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyTagsReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyTagsRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyTagsPortType")
@XmlSeeAlso({
    // Both factories are registered with JAXB so that elements from either the common or the
    // profile schema namespace can be bound when messages are read or written.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyTagsPortType {


    /**
     * Functionality : ProfileModifyTagsReq is used for updating tags of a existing webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyTagsRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyTagsRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyTagsRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyTagsReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyTagsReq parameters)
        throws SystemFaultMessage
    ;

}

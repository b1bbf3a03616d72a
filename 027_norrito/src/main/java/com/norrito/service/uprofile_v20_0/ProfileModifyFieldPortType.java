/*
 * Declares the SOAP contract for updating fields of an existing air profile. The single operation
 * takes the modify-field request element and returns its response. Among the contracts in this
 * package it is the only one that declares FieldModifyFaultMessage, alongside SystemFaultMessage.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileModifyFieldReq;
import com.norrito.schema.uprofile_v20_0.ProfileModifyFieldRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE parameter style the request element forms the whole SOAP body and binds directly to
 * the parameter, so no wrapper element is expected around it.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileModifyFieldPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileModifyFieldPortType {


    /**
     * Functionality : ProfileModifyFieldReq is used for updating fields of a existing webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileModifyFieldRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileModifyFieldRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileModifyFieldRsp service(
        @WebParam(partName = "parameters", name = "ProfileModifyFieldReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileModifyFieldReq parameters)
        throws FieldModifyFaultMessage, SystemFaultMessage
    ;

}

/*
 * Declares the SOAP contract for deleting an air profile, with a single operation from the delete
 * request element to the delete response and SystemFaultMessage as its only declared fault.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileDeleteReq;
import com.norrito.schema.uprofile_v20_0.ProfileDeleteRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Unlike the hierarchy level delete contract, this one declares no ProfileSummaryFaultMessage, so
 * a caller sees only system faults as checked exceptions from this operation.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileDeletePortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileDeletePortType {


    /**
     * Functionality : ProfileDeleteReq is used for deleting a webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileDeleteRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileDeleteRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileDeleteRsp service(
        @WebParam(partName = "parameters", name = "ProfileDeleteReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileDeleteReq parameters)
        throws SystemFaultMessage
    ;

}

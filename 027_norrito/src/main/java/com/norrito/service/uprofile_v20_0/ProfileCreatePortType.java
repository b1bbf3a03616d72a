/*
 * Declares the SOAP contract for adding an air profile: a single operation maps the create request
 * element to the create response, with SystemFaultMessage as its declared fault. Implementations
 * and client proxies both code against this interface.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileCreateReq;
import com.norrito.schema.uprofile_v20_0.ProfileCreateRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileCreatePortType")
@XmlSeeAlso({
    // Both factories are listed so that JAXB can bind types from the common schema as well as the
    // profile schema; the short name refers to the common one.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileCreatePortType {


    /**
     * Functionality : ProfileCreateReq is used for adding a webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileCreateRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileCreateRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileCreateRsp service(
        @WebParam(partName = "parameters", name = "ProfileCreateReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileCreateReq parameters)
        throws SystemFaultMessage
    ;

}

/*
 * Declares the SOAP contract for adding fields to an existing air profile, with a single operation
 * that accepts the create-field request and returns its response or raises SystemFaultMessage.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileCreateFieldReq;
import com.norrito.schema.uprofile_v20_0.ProfileCreateFieldRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileCreateFieldPortType")
@XmlSeeAlso({
    // XmlSeeAlso pulls both object factories into the JAXB context. The common schema factory
    // appears under its short name, and the profile schema factory is written in full because the
    // two classes share a simple name.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileCreateFieldPortType {


    /**
     * Functionality : ProfileCreateFieldReq is used for adding fields to a existing webvia air profile
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileCreateFieldRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileCreateFieldRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileCreateFieldRsp service(
        @WebParam(partName = "parameters", name = "ProfileCreateFieldReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileCreateFieldReq parameters)
        throws SystemFaultMessage
    ;

}

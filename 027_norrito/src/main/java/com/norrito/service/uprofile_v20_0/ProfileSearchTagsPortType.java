/*
 * Defines one SOAP operation that sends a ProfileSearchTagsReq as the whole body part and returns
 * a ProfileSearchTagsRsp, or throws SystemFaultMessage. Its SOAP action is the same as that of the
 * neighbouring profile port types, so the request element name identifies the call.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileSearchTagsReq;
import com.norrito.schema.uprofile_v20_0.ProfileSearchTagsRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and namespace must match the port type in the service's WSDL for a proxy to bind.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileSearchTagsPortType")
@XmlSeeAlso({
    // The profile factory is written fully qualified because it shares its simple name with the
    // imported common factory.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileSearchTagsPortType {


    /**
     * 
     * @param profileSearchTagsReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileSearchTagsRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileSearchTagsRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileSearchTagsRsp service(
        @WebParam(partName = "parameters", name = "ProfileSearchTagsReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileSearchTagsReq profileSearchTagsReq)
        throws SystemFaultMessage
    ;

}

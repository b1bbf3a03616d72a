/*
 * Declares the search action call as one method, service, which sends a ProfileSearchActionReq as
 * the whole SOAP body and returns a ProfileSearchActionRsp, or raises SystemFaultMessage. It uses
 * the same SOAP action as the other profile port types, so the body element decides which
 * operation runs.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileSearchActionReq;
import com.norrito.schema.uprofile_v20_0.ProfileSearchActionRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Changing the name or namespace would stop proxies from binding to the matching WSDL port type.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileSearchActionPortType")
@XmlSeeAlso({
    // Registers the common and profile schema factories so that nested types in the search action
    // messages can be marshalled.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileSearchActionPortType {


    /**
     * 
     * @param profileSearchActionReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileSearchActionRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileSearchActionRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileSearchActionRsp service(
        @WebParam(partName = "parameters", name = "ProfileSearchActionReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileSearchActionReq profileSearchActionReq)
        throws SystemFaultMessage
    ;

}

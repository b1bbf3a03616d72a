/*
 * Declares a SOAP web service contract for searching parent-child profiles. Its one operation
 * takes the search request element and returns the search response element, or raises
 * SystemFaultMessage. An implementing endpoint or a client proxy supplies the behaviour, and the
 * interface itself keeps no state.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileChildSearchReq;
import com.norrito.schema.uprofile_v20_0.ProfileChildSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The action value here is the same one used by the other port types in this package, so a request
 * is told apart from them by its body element name.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileChildSearchPortType")
@XmlSeeAlso({
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileChildSearchPortType {


    /**
     * Functionality : ProfileChildSearchReq is used for searching parent-child exchange profiles and their corresponding mappings in Master Profile.
     *
     * @param parameters
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileChildSearchRsp
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileChildSearchRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileChildSearchRsp service(
        @WebParam(partName = "parameters", name = "ProfileChildSearchReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileChildSearchReq parameters)
        throws SystemFaultMessage
    ;

}

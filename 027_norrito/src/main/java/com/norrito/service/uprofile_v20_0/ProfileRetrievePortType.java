/*
 * Declares the basic profile retrieval call. Its one method, service, takes a ProfileRetrieveReq
 * that is sent bare as the SOAP body and returns a ProfileRetrieveRsp, or throws
 * SystemFaultMessage. JAXB marshals both messages through the registered object factories.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and namespace are given in the opposite order from the sibling port types, but
 * annotation order has no effect, and together they still name the WSDL port type.
 */
@WebService(name = "ProfileRetrievePortType", targetNamespace = "http://www.norrito.com/service/uprofile_v20_0")
@XmlSeeAlso({
    // The profile schema factory is fully qualified because its simple name clashes with the
    // imported common factory.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrievePortType {


    /**
     * 
     * @param profileRetrieveReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveReq profileRetrieveReq)
        throws SystemFaultMessage
    ;

}

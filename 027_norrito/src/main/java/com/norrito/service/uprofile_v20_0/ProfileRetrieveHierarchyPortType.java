/*
 * Declares the hierarchy retrieval contract as one operation, service, which maps a
 * ProfileRetrieveHierarchyReq body element to a ProfileRetrieveHierarchyRsp or a
 * SystemFaultMessage fault. The binding is bare rather than wrapped, so the request object itself
 * is the body element, with no wrapper named after the operation.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveHierarchyReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveHierarchyRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * These values give the port type's qualified name in the WSDL, and it must agree with the service
 * description.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileRetrieveHierarchyPortType")
@XmlSeeAlso({
    // Listing both factories puts the common and profile schema types into the JAXB context, so
    // nested types from either schema can be marshalled.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrieveHierarchyPortType {


    /**
     * 
     * @param profileRetrieveHierarchyReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveHierarchyRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveHierarchyRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveHierarchyRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveHierarchyReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveHierarchyReq profileRetrieveHierarchyReq)
        throws SystemFaultMessage
    ;

}

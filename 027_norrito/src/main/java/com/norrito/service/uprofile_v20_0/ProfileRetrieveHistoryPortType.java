/*
 * Describes a single request-response SOAP call: a ProfileRetrieveHistoryReq goes out as the body
 * and a ProfileRetrieveHistoryRsp comes back, and service faults surface as SystemFaultMessage.
 * The sibling port types in this package use the same SOAP action, so the request element name is
 * what tells the calls apart.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveHistoryReq;
import com.norrito.schema.uprofile_v20_0.ProfileRetrieveHistoryRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Renaming the port type or changing its namespace breaks binding against the published WSDL.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "ProfileRetrieveHistoryPortType")
@XmlSeeAlso({
    // Both object factories are registered so that JAXB can handle common and profile schema types
    // inside the history messages.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ProfileRetrieveHistoryPortType {


    /**
     * 
     * @param profileRetrieveHistoryReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.ProfileRetrieveHistoryRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "ProfileRetrieveHistoryRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public ProfileRetrieveHistoryRsp service(
        @WebParam(partName = "parameters", name = "ProfileRetrieveHistoryReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        ProfileRetrieveHistoryReq profileRetrieveHistoryReq)
        throws SystemFaultMessage
    ;

}

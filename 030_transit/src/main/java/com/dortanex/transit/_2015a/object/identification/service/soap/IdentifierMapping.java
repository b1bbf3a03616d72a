package com.dortanex.transit._2015a.object.identification.service.soap;

import com.dortanex.transit._2015a.object.identification.GetLinkedIdsRequest;
import com.dortanex.transit._2015a.object.identification.GetLinkedIdsResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Links the identifiers that one object has in different realms (the platform, a supplier, ...).
 */
@WebService(targetNamespace = "http://dortanex.com/transIT/2015A/object/identification/service", name = "IdentifierMapping")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IdentifierMapping {

    /** The identifiers linked to the given one, in any realm. */
    @WebMethod
    @WebResult(name = "getLinkedIdsResponse", targetNamespace = "http://dortanex.com/transIT/2015A/object/identification", partName = "getLinkedIdsResponse")
    public GetLinkedIdsResponse getLinkedIds(
        @WebParam(partName = "getLinkedIdsRequest", name = "getLinkedIdsRequest", targetNamespace = "http://dortanex.com/transIT/2015A/object/identification")
        GetLinkedIdsRequest getLinkedIdsRequest);
}

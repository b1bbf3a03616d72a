/*
 * Declares the SOAP contract for fetching a universal record. A proxy typed by this interface
 * sends the retrieve request as the whole message body and returns the response element. It throws
 * one of two declared fault exceptions when the call comes back as a fault. UniversalRecordService
 * hands out proxies of this type through its retrieve port.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The unqualified ObjectFactory is the cruise schema one, through the import. Listing every schema
 * package's factory lets JAXB bind elements from any of them inside these messages.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/universal_v30_0", name = "UniversalRecordRetrieveServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface UniversalRecordRetrieveServicePortType {

    // BARE style: the request object itself is the body element, with no operation wrapper. The
    // search contract carries the same action value, so the body element name is what tells the
    // two apart.
    @WebResult(name = "UniversalRecordRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordService")
    public UniversalRecordRetrieveRsp service(
        @WebParam(partName = "parameters", name = "UniversalRecordRetrieveReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
        UniversalRecordRetrieveReq request
    ) throws UniversalRecordArchivedFaultMessage, UniversalRecordFaultMessage;
}

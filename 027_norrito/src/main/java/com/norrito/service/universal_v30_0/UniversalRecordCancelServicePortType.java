/*
 * Declares the contract that the proxy from UniversalRecordCancelService implements. Its one
 * operation, service, takes a UniversalRecordCancelReq, sends it as the SOAP body and returns the
 * UniversalRecordCancelRsp element read from the reply. A SOAP fault that the runtime maps to
 * UniversalRecordFaultMessage reaches the caller as that checked exception.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.UniversalRecordCancelReq;
import com.norrito.schema.universal_v30_0.UniversalRecordCancelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With the BARE parameter style, the request element itself is the single body part and is not
 * wrapped in an operation element. This operation's SOAP action value is the same as the one used
 * by the import and modify contracts.
 */
@WebService(name = "UniversalRecordCancelServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // The unqualified ObjectFactory is the cruise one, through the import. Listing all eight
    // factories puts every schema package's types into the JAXB context, so any element from those
    // packages inside a request or response can be marshalled.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface UniversalRecordCancelServicePortType {


    /**
     * Cancel universal reservation.
     * 
     * @param universalRecordCancelReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.UniversalRecordCancelRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordService")
    @WebResult(name = "UniversalRecordCancelRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public UniversalRecordCancelRsp service(
        @WebParam(name = "UniversalRecordCancelReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        UniversalRecordCancelReq universalRecordCancelReq)
        throws UniversalRecordFaultMessage
    ;

}

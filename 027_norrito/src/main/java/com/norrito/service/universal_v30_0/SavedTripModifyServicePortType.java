/*
 * Declares the saved-trip modify operation that a SavedTripModifyService proxy implements. A call
 * to service marshals the request, sends it with the given SOAP action, and unmarshals the reply.
 * A SOAP fault declared for the operation is raised as UniversalRecordFaultMessage. BARE parameter
 * style makes the request object the whole body element, with no wrapper.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.universal_v30_0.SavedTripModifyReq;
import com.norrito.schema.universal_v30_0.SavedTripModifyRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "SavedTripModifyServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@XmlSeeAlso({
    // JAXB adds these factories to its context, so types from the cruise, rail, air, passive,
    // vehicle, common and hotel schemas nested in a modify request or reply can be marshalled and
    // read back.
    com.norrito.schema.cruise_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SavedTripModifyServicePortType {


    /**
     * 
     * @param savedTripModifyReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.SavedTripModifyRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/SavedTripModifyService")
    @WebResult(name = "SavedTripModifyRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public SavedTripModifyRsp service(
        @WebParam(partName = "parameters", name = "SavedTripModifyReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
        SavedTripModifyReq savedTripModifyReq)
        throws UniversalRecordFaultMessage
    ;

}

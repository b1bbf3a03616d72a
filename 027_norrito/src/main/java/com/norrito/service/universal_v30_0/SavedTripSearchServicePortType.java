/*
 * Declares the saved-trip search operation that a SavedTripSearchService proxy implements. Calling
 * service marshals the request, sends it with the given SOAP action, and unmarshals the reply. A
 * declared SOAP fault reaches the caller as UniversalRecordFaultMessage. BARE parameter style
 * makes the request object the whole body element, not a wrapper around separate parts.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.universal_v30_0.SavedTripSearchReq;
import com.norrito.schema.universal_v30_0.SavedTripSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "SavedTripSearchServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@XmlSeeAlso({
    // JAXB adds these factories to its context, so types from the cruise, rail, air, passive,
    // vehicle, common and hotel schemas nested in a search request or reply can be marshalled and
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
public interface SavedTripSearchServicePortType {


    /**
     * 
     * @param savedTripSearchReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.SavedTripSearchRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/SavedTripSearchService")
    @WebResult(name = "SavedTripSearchRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public SavedTripSearchRsp service(
        @WebParam(partName = "parameters", name = "SavedTripSearchReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
        SavedTripSearchReq savedTripSearchReq)
        throws UniversalRecordFaultMessage
    ;

}

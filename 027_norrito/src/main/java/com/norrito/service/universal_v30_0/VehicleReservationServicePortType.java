/*
 * Declares the SOAP contract for creating a vehicle reservation. The create request is sent as the
 * whole body and the create response is returned, or VehicleFaultMessage is thrown when the
 * declared fault comes back. VehicleService supplies proxies of this type.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Makes JAXB aware of every listed schema package; the unqualified ObjectFactory resolves to the
 * cruise one via the import.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/universal_v30_0", name = "VehicleReservationServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleReservationServicePortType {

    // Shares its action value with the cancel contract; the body element
    // VehicleCreateReservationReq is what differs.
    @WebResult(name = "VehicleCreateReservationRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    public VehicleCreateReservationRsp service(
        @WebParam(partName = "parameters", name = "VehicleCreateReservationReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
        VehicleCreateReservationReq request
    ) throws VehicleFaultMessage;
}

/*
 * Declares the SOAP contract for cancelling a vehicle booking. The proxy sends the cancel request
 * as the body and returns the cancel response, or throws VehicleFaultMessage on that declared
 * fault. VehicleService supplies proxies of this type.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.VehicleCancelReq;
import com.norrito.schema.universal_v30_0.VehicleCancelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The bare ObjectFactory is the cruise one, through the import; JAXB learns every listed schema
 * package from this list.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/universal_v30_0", name = "VehicleCancelServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleCancelServicePortType {

    // The reservation contract uses the same action value, so the body element VehicleCancelReq is
    // what distinguishes the two.
    @WebResult(name = "VehicleCancelRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    public VehicleCancelRsp service(
        @WebParam(partName = "parameters", name = "VehicleCancelReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
        VehicleCancelReq request
    ) throws VehicleFaultMessage;
}

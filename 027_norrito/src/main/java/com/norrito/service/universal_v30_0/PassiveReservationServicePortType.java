/*
 * Declares the SOAP contract for creating a passive reservation, with a single operation, service.
 * It takes a PassiveCreateReservationReq document and returns a PassiveCreateReservationRsp, or
 * throws PassiveFaultMessage when the service replies with a fault. JAX-WS reads these annotations
 * to build the proxy that PassiveService.getPassiveReservationServicePort returns, so renaming an
 * element or namespace changes the XML that goes on the wire.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.PassiveCreateReservationReq;
import com.norrito.schema.universal_v30_0.PassiveCreateReservationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "PassiveReservationServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Registers every schema package's ObjectFactory with the JAXB context built for this port, so
    // nested types from any of them can be marshalled; the unqualified one here is the cruise
    // factory, as imported.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface PassiveReservationServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.universal_v30_0.PassiveCreateReservationRsp
     * @throws PassiveFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/PassiveService")
    @WebResult(name = "PassiveCreateReservationRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public PassiveCreateReservationRsp service(
        @WebParam(name = "PassiveCreateReservationReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        PassiveCreateReservationReq parameters)
        throws PassiveFaultMessage
    ;

}

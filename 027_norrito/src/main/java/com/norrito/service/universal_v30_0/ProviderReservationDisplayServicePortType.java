/*
 * Declares the SOAP contract for displaying a provider reservation: service sends a
 * ProviderReservationDisplayDetailsReq and returns a ProviderReservationDisplayDetailsRsp. A fault
 * reply surfaces as UniversalRecordFaultMessage. ProviderReservationDisplayService hands out
 * proxies implementing this interface, and the runtime reads its annotations to shape each
 * message.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.ProviderReservationDisplayDetailsReq;
import com.norrito.schema.universal_v30_0.ProviderReservationDisplayDetailsRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "ProviderReservationDisplayServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Lists the ObjectFactory of every schema package so JAXB can bind any type the messages may
    // hold; the short name refers to the imported cruise factory.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface ProviderReservationDisplayServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.universal_v30_0.ProviderReservationDisplayDetailsRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/ProviderReservationDisplayService")
    @WebResult(name = "ProviderReservationDisplayDetailsRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public ProviderReservationDisplayDetailsRsp service(
        @WebParam(name = "ProviderReservationDisplayDetailsReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        ProviderReservationDisplayDetailsReq parameters)
        throws UniversalRecordFaultMessage
    ;

}

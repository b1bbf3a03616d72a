/*
 * Declares the SOAP contract for dividing a provider reservation: service sends a
 * ProviderReservationDivideReq and returns a ProviderReservationDivideRsp. A fault reply is thrown
 * as UniversalRecordFaultMessage. ProviderReservationDivideService creates the proxies that
 * implement it, and the runtime builds each message from these annotations.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.ProviderReservationDivideReq;
import com.norrito.schema.universal_v30_0.ProviderReservationDivideRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "ProviderReservationDivideServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Makes every listed schema package's types known to JAXB for this port; the unqualified
    // ObjectFactory is the cruise one from the imports.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface ProviderReservationDivideServicePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.universal_v30_0.ProviderReservationDivideRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordService")
    @WebResult(name = "ProviderReservationDivideRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public ProviderReservationDivideRsp service(
        @WebParam(name = "ProviderReservationDivideReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        ProviderReservationDivideReq parameters)
        throws UniversalRecordFaultMessage
    ;

}

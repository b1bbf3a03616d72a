/*
 * Declares the SOAP contract for a rail exchange: service sends a RailExchangeReq and returns a
 * RailExchangeRsp. A fault reply is thrown as RailFaultMessage.
 * RailService.getRailExchangeCreateReservationPort hands out proxies implementing it.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.RailExchangeReq;
import com.norrito.schema.universal_v30_0.RailExchangeRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style sends RailExchangeReq as the sole body element, so that element name is what the
 * service receives.
 */
@WebService(name = "RailExchangeCreateReservationPortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Puts every schema package's types in the JAXB context for this port; the unqualified name
    // refers to the cruise factory.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface RailExchangeCreateReservationPortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.universal_v30_0.RailExchangeRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailExchangeRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public RailExchangeRsp service(
        @WebParam(name = "RailExchangeReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        RailExchangeReq parameters)
        throws RailFaultMessage
    ;

}

/*
 * Declares the SOAP contract for creating a rail reservation: service sends a
 * RailCreateReservationReq and returns a RailCreateReservationRsp. A fault reply is thrown as
 * RailFaultMessage. RailService.getRailCreateReservationPort returns proxies implementing this
 * interface.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.RailCreateReservationReq;
import com.norrito.schema.universal_v30_0.RailCreateReservationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "RailCreateReservationPortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Registers each schema package's ObjectFactory so JAXB can handle types from any of them; the
    // plain ObjectFactory is the imported cruise one.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface RailCreateReservationPortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.universal_v30_0.RailCreateReservationRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailCreateReservationRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public RailCreateReservationRsp service(
        @WebParam(name = "RailCreateReservationReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        RailCreateReservationReq parameters)
        throws RailFaultMessage
    ;

}

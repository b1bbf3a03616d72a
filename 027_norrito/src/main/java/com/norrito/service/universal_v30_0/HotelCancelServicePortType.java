/*
 * Declares the client contract for cancelling a reserved hotel over SOAP. A JAX-WS proxy turns a
 * call on the service method into a message whose body is the HotelCancelReq element, and it
 * returns the HotelCancelRsp reply.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.HotelCancelReq;
import com.norrito.schema.universal_v30_0.HotelCancelRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation is used to cancel a hotel that has been reserved.
 *  
 */
@WebService(name = "HotelCancelServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
		// The first entry is the cruise ObjectFactory imported above. The other entries are
		// written out in full because their simple names collide.
		ObjectFactory.class,
		com.norrito.schema.rail_v30_0.ObjectFactory.class,
		com.norrito.schema.air_v30_0.ObjectFactory.class,
		com.norrito.schema.passive_v30_0.ObjectFactory.class,
		com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
		com.norrito.schema.common_v30_0.ObjectFactory.class,
		com.norrito.schema.hotel_v30_0.ObjectFactory.class,
		com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface HotelCancelServicePortType
{

    // Under the BARE style the request element forms the whole body, so its name and namespace
    // must match the schema. A fault comes back as HotelFaultMessage.
    @WebMethod(action = "http://localhost:8080/kestrel/HotelService")
    @WebResult(name = "HotelCancelRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public HotelCancelRsp service(
        @WebParam(partName = "parameters", name = "HotelCancelReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0") HotelCancelReq parameters)
        throws HotelFaultMessage
    ;

}

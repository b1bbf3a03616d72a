/*
 * Declares the client contract for the SOAP operation that books a hotel. A JAX-WS proxy sends a
 * HotelCreateReservationReq as the bare message body and unmarshals the reply as
 * HotelCreateReservationRsp.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation is used to make a hotel reservation.
 *  
 */
@WebService(name = "HotelReservationServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
		// Because these factories are registered with JAXB, types from the cruise, rail, air,
		// passive, vehicle, common, hotel and universal schema packages can be bound inside the
		// messages.
		ObjectFactory.class,
		com.norrito.schema.rail_v30_0.ObjectFactory.class,
		com.norrito.schema.air_v30_0.ObjectFactory.class,
		com.norrito.schema.passive_v30_0.ObjectFactory.class,
		com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
		com.norrito.schema.common_v30_0.ObjectFactory.class,
		com.norrito.schema.hotel_v30_0.ObjectFactory.class,
		com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface HotelReservationServicePortType {

	// This operation shares its SOAPAction and its fault type, HotelFaultMessage, with the hotel
	// cancel contract. Callers must handle that checked exception.
	@WebMethod(action = "http://localhost:8080/kestrel/HotelService")
	@WebResult(name = "HotelCreateReservationRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
	public HotelCreateReservationRsp service(
			@WebParam(partName = "parameters", name = "HotelCreateReservationReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0") HotelCreateReservationReq parameters)
			throws HotelFaultMessage;

}

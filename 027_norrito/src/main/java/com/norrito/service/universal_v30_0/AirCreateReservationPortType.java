package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.AirCreateReservationReq;
import com.norrito.schema.universal_v30_0.AirCreateReservationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation creates an air reservation.
 * 
 */
@WebService(name = "AirCreateReservationPortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.passive_v30_0.ObjectFactory.class, com.norrito.schema.vehicle_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.hotel_v30_0.ObjectFactory.class, com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface AirCreateReservationPortType {

	/**
	 * 
	 * @param parameters
	 * @return returns com.norrito.schema.universal_v30_0.AirCreateReservationRsp
	 */
	@WebMethod(action = "http://localhost:8080/kestrel/AirService")
	@WebResult(name = "AirCreateReservationRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
	public AirCreateReservationRsp service(
			@WebParam(partName = "parameters", name = "AirCreateReservationReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0") AirCreateReservationReq parameters)
			throws AirFaultMessage, AvailabilityFaultMessage;

}

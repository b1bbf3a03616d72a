/*
 * Declares the client contract for the air merchandising fulfillment SOAP operation. A JAX-WS
 * proxy built from it sends an AirMerchandisingFulfillmentReq as the bare message body and returns
 * the unmarshalled AirMerchandisingFulfillmentRsp.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.AirMerchandisingFulfillmentReq;
import com.norrito.schema.universal_v30_0.AirMerchandisingFulfillmentRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This operation is used to fulfill air merchandising requests.
 * 
 */
@WebService(name = "AirMerchandisingFulfillmentPortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
		// According to the import, the unqualified ObjectFactory is the cruise schema factory.
		// Listing every factory lets JAXB recognise types from all these packages inside the
		// request and response.
		ObjectFactory.class,
		com.norrito.schema.rail_v30_0.ObjectFactory.class,
		com.norrito.schema.air_v30_0.ObjectFactory.class,
		com.norrito.schema.passive_v30_0.ObjectFactory.class,
		com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
		com.norrito.schema.common_v30_0.ObjectFactory.class,
		com.norrito.schema.hotel_v30_0.ObjectFactory.class,
		com.norrito.schema.universal_v30_0.ObjectFactory.class })
public interface AirMerchandisingFulfillmentPortType {

	// The action value is sent as the SOAPAction of the call. A fault from this operation surfaces
	// as AirFaultMessage.
	@WebMethod(action = "http://localhost:8080/kestrel/AirService")
	@WebResult(name = "AirMerchandisingFulfillmentRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
	public AirMerchandisingFulfillmentRsp service(
			@WebParam(name = "AirMerchandisingFulfillmentReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters") AirMerchandisingFulfillmentReq mainRequest)
			throws AirFaultMessage;

}

/*
 * Types the upsell search call for JAX-WS. AirService.getAirUpsellSearchPort returns a proxy of
 * this interface, whose single service method sends an AirUpsellSearchReq and returns an
 * AirUpsellSearchRsp.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirUpsellSearchReq;
import com.norrito.schema.air_v30_0.AirUpsellSearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The three listed ObjectFactory classes let JAXB bind types from the air, common and rail
 * schemas. Under BARE style the AirUpsellSearchReq element is sent directly as the SOAP body.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirUpsellSearchPortType")
@XmlSeeAlso({com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirUpsellSearchPortType {

    // The response element is looked up by name in the schema namespace, so renaming it here
    // breaks unmarshalling. The action URL goes out unchanged as the SOAPAction header.
    @WebResult(name = "AirUpsellSearchRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    public AirUpsellSearchRsp service(
        @WebParam(partName = "parameters", name = "AirUpsellSearchReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        AirUpsellSearchReq parameters
    ) throws AirFaultMessage;
}

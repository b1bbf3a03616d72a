/*
 * Declares a single-operation SOAP contract: service sends an AirMerchandisingOfferAvailabilityReq
 * and returns an AirMerchandisingOfferAvailabilityRsp, or throws AirFaultMessage when the service
 * replies with a fault. Because the binding is BARE, the request object is placed directly as the
 * only body element, named AirMerchandisingOfferAvailabilityReq in the air schema namespace, with
 * no operation wrapper, and the response is bound from the matching Rsp element; every air port
 * type shown here uses this same action value.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirMerchandisingOfferAvailabilityReq;
import com.norrito.schema.air_v30_0.AirMerchandisingOfferAvailabilityRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirMerchandisingOfferAavailability Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirMerchandisingOfferAvailability Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirMerchandisingOfferAvailabilityPortType")
@XmlSeeAlso({
    // The unqualified ObjectFactory is the imported air_v30_0 factory; listing it with the common
    // and rail factories adds the classes registered in all three packages to the JAXB context, so
    // elements of those types in these messages can be bound.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirMerchandisingOfferAvailabilityPortType {


    /**
     * 
     * Air_v30_0 AirMerchandisingOfferAavailability Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirMerchandisingOfferAvailability Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirMerchandisingOfferAvailabilityRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirMerchandisingOfferAvailabilityRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirMerchandisingOfferAvailabilityRsp service(
            @WebParam(partName = "parameters", name = "AirMerchandisingOfferAvailabilityReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirMerchandisingOfferAvailabilityReq parameters)
        throws AirFaultMessage
    ;

}

/*
 * Declares the contract behind the proxy that UniversalRecordModifyService returns. Its single
 * service operation sends a UniversalRecordModifyReq as the bare SOAP body and returns the
 * UniversalRecordModifyRsp element from the reply. Unlike the cancel and import contracts, it
 * declares three checked faults: AvailabilityFaultMessage, UniversalModifyFaultMessage and
 * UniversalRecordFaultMessage. The runtime throws whichever of these a returned SOAP fault maps
 * to, so callers must handle all three.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and targetNamespace tie this interface to the WSDL port type. BARE style exchanges the
 * request and response elements directly as body parts. The SOAP action value is shared with the
 * cancel and import operations.
 */
@WebService(name = "UniversalRecordModifyServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // The first entry is the cruise ObjectFactory, through the import. Registering all eight
    // factories gives the JAXB context the types from every listed schema package, as needed for
    // modify requests and responses that carry product-specific elements.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface UniversalRecordModifyServicePortType {


    /**
     * Modify universal reservation.
     * 
     * @param universalRecordModifyReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp
     * @throws UniversalRecordFaultMessage
     * @throws UniversalModifyFaultMessage
     * @throws AvailabilityFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordService")
    @WebResult(name = "UniversalRecordModifyRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public UniversalRecordModifyRsp service(
        @WebParam(name = "UniversalRecordModifyReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        UniversalRecordModifyReq universalRecordModifyReq)
        throws AvailabilityFaultMessage, UniversalModifyFaultMessage, UniversalRecordFaultMessage
    ;

}

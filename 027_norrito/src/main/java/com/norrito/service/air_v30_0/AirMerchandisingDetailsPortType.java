/*
 * Defines one SOAP operation, service, that sends an AirMerchandisingDetailsReq and returns an
 * AirMerchandisingDetailsRsp, with AirFaultMessage thrown for a fault reply. The BARE parameter
 * style carries the request object itself as the single body element, AirMerchandisingDetailsReq
 * in the air schema namespace, and reads the result from the AirMerchandisingDetailsRsp element;
 * the action value set on the method is the same one used by the other air port types here.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.AirMerchandisingDetailsReq;
import com.norrito.schema.air_v30_0.AirMerchandisingDetailsRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Air_v30_0 AirMerchandisingDetails Service
 * 
 * <p>A Unified-WSDL Operation that calls the AirMerchandisingDetails Service.</p>
 * 
 **/
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "AirMerchandisingDetailsPortType")
@XmlSeeAlso({
    // This ObjectFactory is the air_v30_0 schema factory brought in by the import; with the common
    // and rail factories beside it, JAXB also knows the classes those packages register when it
    // binds this interface.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirMerchandisingDetailsPortType {


    /**
     * 
     * Air_v30_0 AirMerchandisingDetails Service
     * 
     * <p>A Unified-WSDL Operation that calls the AirMerchandisingDetails Service.</p>
     * 
     * @param parameters
     * @return returns com.norrito.schema.air_v30_0.AirMerchandisingDetailsRsp
     * @throws AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "AirMerchandisingDetailsRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public AirMerchandisingDetailsRsp service(
            @WebParam(partName = "parameters", name = "AirMerchandisingDetailsReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
            AirMerchandisingDetailsReq parameters)
        throws AirFaultMessage
    ;

}

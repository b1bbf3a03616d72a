/*
 * Declares the client contract for the rail availability search SOAP call: one service method
 * takes a RailAvailabilitySearchReq, sends it as the message body and returns the
 * RailAvailabilitySearchRsp, or reports a failure by throwing RailFaultMessage. Callers get a
 * proxy implementing it from RailService.getRailAvailabilitySearchPort.
 */
package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.ObjectFactory;
import com.norrito.schema.rail_v30_0.RailAvailabilitySearchReq;
import com.norrito.schema.rail_v30_0.RailAvailabilitySearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With the BARE parameter style set below, the request element itself is the body, with no wrapper
 * element named after the method.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/rail_v30_0", name = "RailAvailabilitySearchPortType")
@XmlSeeAlso({
    // Both factories join the JAXB context, so types from the rail and common v30 schemas can be
    // marshalled.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RailAvailabilitySearchPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.rail_v30_0.RailAvailabilitySearchRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailAvailabilitySearchRsp", targetNamespace = "http://www.norrito.com/schema/rail_v30_0", partName = "result")
    public RailAvailabilitySearchRsp service(
        @WebParam(partName = "parameters", name = "RailAvailabilitySearchReq", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
        RailAvailabilitySearchReq request)
        throws RailFaultMessage
    ;

}

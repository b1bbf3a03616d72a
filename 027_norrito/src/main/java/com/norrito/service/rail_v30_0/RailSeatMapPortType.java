/*
 * Holds the rail seat map SOAP call: service sends a RailSeatMapReq as the unwrapped body and
 * returns the RailSeatMapRsp, or throws RailFaultMessage. RailService.getRailSeatMapPort supplies
 * a proxy that implements this interface.
 */
package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.ObjectFactory;
import com.norrito.schema.rail_v30_0.RailSeatMapReq;
import com.norrito.schema.rail_v30_0.RailSeatMapRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Identifies this port type by name and namespace, and the rail service's seat map port resolves
 * to it.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/rail_v30_0", name = "RailSeatMapPortType")
@XmlSeeAlso({
    // Both object factories are listed so JAXB knows the rail and common v30 types the seat map
    // messages contain.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RailSeatMapPortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.rail_v30_0.RailSeatMapRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailSeatMapRsp", targetNamespace = "http://www.norrito.com/schema/rail_v30_0", partName = "result")
    public RailSeatMapRsp service(
        @WebParam(partName = "parameters", name = "RailSeatMapReq", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
        RailSeatMapReq request)
        throws RailFaultMessage
    ;

}

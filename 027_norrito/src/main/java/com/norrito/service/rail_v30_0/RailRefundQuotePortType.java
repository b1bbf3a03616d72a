/*
 * Sets out the rail refund quote SOAP call as one service method that posts a RailRefundQuoteReq
 * element and returns the RailRefundQuoteRsp, with RailFaultMessage declared for failures. The
 * proxy comes from RailService.getRailRefundQuotePort, which is the only way the shown code
 * obtains an implementation.
 */
package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.ObjectFactory;
import com.norrito.schema.rail_v30_0.RailRefundQuoteReq;
import com.norrito.schema.rail_v30_0.RailRefundQuoteRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Names the port type inside the rail service namespace, while its messages use the rail schema
 * namespace.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/rail_v30_0", name = "RailRefundQuotePortType")
@XmlSeeAlso({
    // Adds the rail and common v30 schema classes to the JAXB context used for these messages.
    ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RailRefundQuotePortType {


    /**
     * 
     * @param request
     * @return
     *     returns com.norrito.schema.rail_v30_0.RailRefundQuoteRsp
     * @throws RailFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/RailService")
    @WebResult(name = "RailRefundQuoteRsp", targetNamespace = "http://www.norrito.com/schema/rail_v30_0", partName = "result")
    public RailRefundQuoteRsp service(
        @WebParam(partName = "parameters", name = "RailRefundQuoteReq", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
        RailRefundQuoteReq request)
        throws RailFaultMessage
    ;

}

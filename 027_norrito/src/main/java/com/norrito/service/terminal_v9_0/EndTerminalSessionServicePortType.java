package com.norrito.service.terminal_v9_0;

import com.norrito.schema.terminal_v9_0.EndTerminalSessionReq;
import com.norrito.schema.terminal_v9_0.EndTerminalSessionRsp;
import com.norrito.schema.terminal_v9_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type EndTerminalSessionServicePortType: one bare operation, EndTerminalSessionReq in, EndTerminalSessionRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/terminal_v9_0", name = "EndTerminalSessionServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v28_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface EndTerminalSessionServicePortType {


    /**
     * @param endTerminalSessionReq
     * @return returns com.norrito.schema.terminal_v9_0.EndTerminalSessionRsp
     * @throws TerminalFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/TerminalService")
    @WebResult(name = "EndTerminalSessionRsp", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0", partName = "result")
    public EndTerminalSessionRsp service(
            @WebParam(partName = "parameters", name = "EndTerminalSessionReq", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0")
            EndTerminalSessionReq endTerminalSessionReq)
            throws TerminalFaultMessage;

}

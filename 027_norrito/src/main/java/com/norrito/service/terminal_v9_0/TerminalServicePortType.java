package com.norrito.service.terminal_v9_0;

import com.norrito.schema.terminal_v9_0.TerminalReq;
import com.norrito.schema.terminal_v9_0.TerminalRsp;
import com.norrito.schema.terminal_v9_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type TerminalServicePortType: one bare operation, TerminalReq in, TerminalRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/terminal_v9_0", name = "TerminalServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v28_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface TerminalServicePortType {


    /**
     * @param terminalReq
     * @return returns com.norrito.schema.terminal_v9_0.TerminalRsp
     * @throws TerminalFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/TerminalService")
    @WebResult(name = "TerminalRsp", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0", partName = "result")
    public TerminalRsp service(
            @WebParam(partName = "parameters", name = "TerminalReq", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0")
            TerminalReq terminalReq)
            throws TerminalFaultMessage;

}

package com.norrito.service.terminal_v9_0;

import com.norrito.schema.terminal_v9_0.CreateTerminalSessionReq;
import com.norrito.schema.terminal_v9_0.CreateTerminalSessionRsp;
import com.norrito.schema.terminal_v9_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type CreateTerminalSessionServicePortType: one bare operation, CreateTerminalSessionReq in, CreateTerminalSessionRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/terminal_v9_0", name = "CreateTerminalSessionServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v28_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CreateTerminalSessionServicePortType {


    /**
     * @param createTerminalSessionReq
     * @return returns com.norrito.schema.terminal_v9_0.CreateTerminalSessionRsp
     * @throws TerminalFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/TerminalService")
    @WebResult(name = "CreateTerminalSessionRsp", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0", partName = "result")
    public CreateTerminalSessionRsp service(
            @WebParam(partName = "parameters", name = "CreateTerminalSessionReq", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0")
            CreateTerminalSessionReq createTerminalSessionReq)
            throws TerminalFaultMessage;

}

package com.norrito.service.terminal_v9_0;

import com.norrito.schema.terminal_v9_0.TerminalErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link TerminalErrorInfo}.
 */
@WebFault(name = "TerminalErrorInfo", targetNamespace = "http://www.norrito.com/schema/terminal_v9_0")
public class TerminalFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private TerminalErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public TerminalFaultMessage(String message, TerminalErrorInfo faultInfo) {
        // faultInfo is stored as given with no null check. All three terminal port types declare
        // this exception, so its name and namespace must match the TerminalErrorInfo element.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public TerminalFaultMessage(String message, TerminalErrorInfo faultInfo, Throwable cause) {
        // Keeps the underlying exception as the cause, while the detail bean travels separately.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.terminal_v9_0.TerminalErrorInfo
     */
    public TerminalErrorInfo getFaultInfo() {
        // Returns null if the exception was built with a null faultInfo.
        return faultInfo;
    }

}

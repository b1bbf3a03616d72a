package com.norrito.service.system_v9_0;

import com.norrito.schema.system_v9_0.SystemErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link SystemErrorInfo}.
 */
@WebFault(name = "SystemErrorInfo", targetNamespace = "http://www.norrito.com/schema/system_v9_0")
public class SystemFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SystemErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public SystemFaultMessage(String message, SystemErrorInfo faultInfo) {
        // faultInfo is stored as given with no null check. The WebFault name and namespace must
        // match the SystemErrorInfo element in system_v9_0 so JAX-WS maps the detail here.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public SystemFaultMessage(String message, SystemErrorInfo faultInfo, Throwable cause) {
        // Keeps the underlying exception as the cause, while the detail bean travels separately.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.system_v9_0.SystemErrorInfo
     */
    public SystemErrorInfo getFaultInfo() {
        // Returns null if the exception was built with a null faultInfo.
        return faultInfo;
    }

}

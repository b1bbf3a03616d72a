package com.norrito.service.rail_v30_0;

import com.norrito.schema.rail_v30_0.RailErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link RailErrorInfo}.
 */
@WebFault(name = "RailErrorInfo", targetNamespace = "http://www.norrito.com/schema/rail_v30_0")
public class RailFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private RailErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public RailFaultMessage(String message, RailErrorInfo faultInfo) {
        // faultInfo is stored as given with no null check. The WebFault name and namespace must
        // match the RailErrorInfo element so JAX-WS can map the detail back to this class.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public RailFaultMessage(String message, RailErrorInfo faultInfo, Throwable cause) {
        // Keeps the underlying exception as the cause, while the detail bean travels separately.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.rail_v30_0.RailErrorInfo
     */
    public RailErrorInfo getFaultInfo() {
        // Returns null if the exception was built with a null faultInfo.
        return faultInfo;
    }

}

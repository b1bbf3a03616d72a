package com.norrito.service.universal_v30_0;

import com.norrito.schema.passive_v30_0.PassiveErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link PassiveErrorInfo}.
 */
@WebFault(name = "PassiveErrorInfo", targetNamespace = "http://www.norrito.com/schema/passive_v30_0")
public class PassiveFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private PassiveErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public PassiveFaultMessage(String message, PassiveErrorInfo faultInfo) {
        super(message);
        // The detail is stored as passed, null included, so getFaultInfo may return null to
        // callers.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public PassiveFaultMessage(String message, PassiveErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Handing the cause to Exception makes getCause return it and chains it in stack traces.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.passive_v30_0.PassiveErrorInfo
     */
    public PassiveErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

package com.norrito.service.universal_v30_0;

import com.norrito.schema.universal_v30_0.AvailabilityErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link AvailabilityErrorInfo}.
 */
@WebFault(name = "AvailabilityErrorInfo", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
public class AvailabilityFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private AvailabilityErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public AvailabilityFaultMessage(String message, AvailabilityErrorInfo faultInfo) {
        super(message);
        // Stored unchecked; a null detail is kept, and getFaultInfo then returns null, so callers
        // must allow for it.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public AvailabilityFaultMessage(String message, AvailabilityErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Passing the cause to Exception keeps it in getCause and in the printed stack trace.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.universal_v30_0.AvailabilityErrorInfo
     */
    public AvailabilityErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

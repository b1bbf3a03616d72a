package com.norrito.service.universal_v30_0;

import com.norrito.schema.air_v30_0.AirErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link AirErrorInfo}.
 */
@WebFault(name = "AirErrorInfo", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
public class AirFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private AirErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public AirFaultMessage(String message, AirErrorInfo faultInfo) {
        super(message);
        // Kept as given with no null check, so getFaultInfo can return null and callers must test
        // it.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public AirFaultMessage(String message, AirErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // The cause goes to Exception, so getCause and printed stack traces chain to it.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.air_v30_0.AirErrorInfo
     */
    public AirErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

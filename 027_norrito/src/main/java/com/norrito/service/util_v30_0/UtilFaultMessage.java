package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.UtilErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link UtilErrorInfo}.
 */
@WebFault(name = "UtilErrorInfo", targetNamespace = "http://www.norrito.com/schema/util_v30_0")
public class UtilFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private UtilErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public UtilFaultMessage(String message, UtilErrorInfo faultInfo) {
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
    public UtilFaultMessage(String message, UtilErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // The cause goes to Exception, so getCause and printed stack traces chain to it.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.util_v30_0.UtilErrorInfo
     */
    public UtilErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

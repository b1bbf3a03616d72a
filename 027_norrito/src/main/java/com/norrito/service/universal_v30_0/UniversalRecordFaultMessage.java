package com.norrito.service.universal_v30_0;

import com.norrito.schema.universal_v30_0.UniversalRecordErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link UniversalRecordErrorInfo}.
 */
@WebFault(name = "UniversalRecordErrorInfo", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
public class UniversalRecordFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private UniversalRecordErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public UniversalRecordFaultMessage(String message, UniversalRecordErrorInfo faultInfo) {
        super(message);
        // The detail is stored unchecked, so a null passed here comes back from getFaultInfo.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public UniversalRecordFaultMessage(String message, UniversalRecordErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Passing the cause to Exception keeps it reachable through getCause and in stack traces.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.universal_v30_0.UniversalRecordErrorInfo
     */
    public UniversalRecordErrorInfo getFaultInfo() {
        // Returns the same object the constructor got, not a copy, so later changes to it show
        // here.
        return faultInfo;
    }

}

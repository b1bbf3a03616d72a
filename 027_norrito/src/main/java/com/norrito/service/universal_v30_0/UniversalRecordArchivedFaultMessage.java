package com.norrito.service.universal_v30_0;

import com.norrito.schema.universal_v30_0.UniversalRecordArchivedErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link UniversalRecordArchivedErrorInfo}.
 */
@WebFault(name = "UniversalRecordArchivedErrorInfo", targetNamespace = "http://www.norrito.com/schema/universal_v30_0")
public class UniversalRecordArchivedFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private UniversalRecordArchivedErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public UniversalRecordArchivedFaultMessage(String message, UniversalRecordArchivedErrorInfo faultInfo) {
        super(message);
        // The detail is stored unchecked, so a null passed here comes back from getFaultInfo.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public UniversalRecordArchivedFaultMessage(String message, UniversalRecordArchivedErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Passing the cause to Exception keeps it reachable through getCause and in stack traces.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.universal_v30_0.UniversalRecordArchivedErrorInfo
     */
    public UniversalRecordArchivedErrorInfo getFaultInfo() {
        // Returns the very object passed to the constructor, not a copy, so changes made to it
        // after the throw are visible.
        return faultInfo;
    }

}

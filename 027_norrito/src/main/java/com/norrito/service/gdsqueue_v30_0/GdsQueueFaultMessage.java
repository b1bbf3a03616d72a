package com.norrito.service.gdsqueue_v30_0;

import com.norrito.schema.gdsqueue_v30_0.GdsQueueErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link GdsQueueErrorInfo}.
 */
@WebFault(name = "GdsQueueErrorInfo", targetNamespace = "http://www.norrito.com/schema/gdsQueue_v30_0")
public class GdsQueueFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private GdsQueueErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public GdsQueueFaultMessage(String message, GdsQueueErrorInfo faultInfo) {
        // Stored as given with no null check. The namespace spells gdsQueue in mixed case while
        // the Java package is lower case. The annotation must keep the schema's spelling for the
        // fault detail to map here.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public GdsQueueFaultMessage(String message, GdsQueueErrorInfo faultInfo, Throwable cause) {
        // The cause stays local to the Java exception, and only faultInfo is sent as detail.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.gdsqueue_v30_0.GdsQueueErrorInfo
     */
    public GdsQueueErrorInfo getFaultInfo() {
        // Returns null if the exception was built with a null faultInfo.
        return faultInfo;
    }

}

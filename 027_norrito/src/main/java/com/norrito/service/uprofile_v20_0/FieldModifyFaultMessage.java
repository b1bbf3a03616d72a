package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.uprofile_v20_0.FieldModifyErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link FieldModifyErrorInfo}.
 */
@WebFault(name = "FieldModifyErrorInfo", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
public class FieldModifyFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private FieldModifyErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public FieldModifyFaultMessage(String message, FieldModifyErrorInfo faultInfo) {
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
    public FieldModifyFaultMessage(String message, FieldModifyErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // The cause goes to Exception, so getCause and printed stack traces chain to it.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.uprofile_v20_0.FieldModifyErrorInfo
     */
    public FieldModifyErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

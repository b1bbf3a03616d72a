package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.uprofile_v20_0.ProfileSummaryErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link ProfileSummaryErrorInfo}.
 */
@WebFault(name = "ProfileSummaryErrorInfo", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
public class ProfileSummaryFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private ProfileSummaryErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public ProfileSummaryFaultMessage(String message, ProfileSummaryErrorInfo faultInfo) {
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
    public ProfileSummaryFaultMessage(String message, ProfileSummaryErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Passing the cause to Exception keeps it in getCause and in the printed stack trace.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.uprofile_v20_0.ProfileSummaryErrorInfo
     */
    public ProfileSummaryErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the quote request could not be parsed.
 * The detail element is malformedAvailabilityRequest in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest}.
 */
@WebFault(name = "malformedAvailabilityRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class MalformedAvailabilityRequest
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo;

    /**
     * Stores the bean as given, null included, which is why getFaultInfo may return null; the
     * message is handed to Exception unchanged.
     */
    public MalformedAvailabilityRequest(String message, com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, with a cause chained through Exception for the Java stack
     * trace.
     */
    public MalformedAvailabilityRequest(String message, com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the caller may not modify the booking.
 * The detail element is notAuthorised in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.NotAuthorised}.
 */
@WebFault(name = "notAuthorised", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class NotAuthorised
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo;

    /**
     * Stores the bean as given, null included, which is why getFaultInfo may return null; the
     * message is handed to Exception unchanged.
     */
    public NotAuthorised(String message, com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, with a cause chained through Exception.
     */
    public NotAuthorised(String message, com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.NotAuthorised getFaultInfo() {
        return faultInfo;
    }

}

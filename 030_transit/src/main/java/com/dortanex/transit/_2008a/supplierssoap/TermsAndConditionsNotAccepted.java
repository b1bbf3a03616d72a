package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the terms and conditions of the quote were not accepted.
 * The detail element is termsAndConditionsNotAccepted in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted}.
 */
@WebFault(name = "termsAndConditionsNotAccepted", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class TermsAndConditionsNotAccepted
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo;

    /**
     * Stores the bean as given, null included, which is why getFaultInfo may return null; the
     * message is handed to Exception unchanged.
     */
    public TermsAndConditionsNotAccepted(String message, com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, with a cause chained through Exception, so the Java stack
     * trace keeps it.
     */
    public TermsAndConditionsNotAccepted(String message, com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Persistence service: no stored booking confirmation holds the invoice.
 * The detail element is noBookingConfirmationForInvoice in http://dortanex.com/transIT/2008A/persistence; its bean is {@link com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice}.
 */
@WebFault(name = "noBookingConfirmationForInvoice", targetNamespace = "http://dortanex.com/transIT/2008A/persistence")
public class NoBookingConfirmationForInvoice
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice faultInfo;

    /**
     * The only constructor. The message becomes the Throwable message, and faultInfo is kept
     * exactly as passed.
     */
    public NoBookingConfirmationForInvoice(String message, com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice getFaultInfo() {
        // Read by JAX-WS to write the noBookingConfirmationForInvoice detail element.
        return faultInfo;
    }

}

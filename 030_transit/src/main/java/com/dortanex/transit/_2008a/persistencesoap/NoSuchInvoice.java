package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Persistence service: an invoice asked for is not stored.
 * The detail element is noSuchInvoice in http://dortanex.com/transIT/2008A/persistence; its bean is {@link com.dortanex.transit._2008a.persistence.NoSuchInvoice}.
 */
@WebFault(name = "noSuchInvoice", targetNamespace = "http://dortanex.com/transIT/2008A/persistence")
public class NoSuchInvoice
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.persistence.NoSuchInvoice faultInfo;

    /**
     * The message becomes the Throwable message, and faultInfo is kept exactly as passed, even
     * when null.
     */
    public NoSuchInvoice(String message, com.dortanex.transit._2008a.persistence.NoSuchInvoice faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.persistence.NoSuchInvoice getFaultInfo() {
        // Read by JAX-WS to write the noSuchInvoice detail element.
        return faultInfo;
    }

}

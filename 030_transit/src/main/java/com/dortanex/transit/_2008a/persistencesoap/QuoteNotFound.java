package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Persistence service: a quote asked for is not stored.
 * The detail element is quoteNotFound in http://dortanex.com/transIT/2008A/persistence; its bean is {@link com.dortanex.transit._2008a.persistence.QuoteNotFound}.
 */
@WebFault(name = "quoteNotFound", targetNamespace = "http://dortanex.com/transIT/2008A/persistence")
public class QuoteNotFound
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo;

    /**
     * Keeps the bean that the runtime writes as the fault detail. A null bean is accepted and
     * comes back from getFaultInfo as null.
     */
    public QuoteNotFound(String message, com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The same as the constructor above, but also chains a cause through Exception so it appears
     * in stack traces.
     */
    public QuoteNotFound(String message, com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.persistence.QuoteNotFound getFaultInfo() {
        return faultInfo;
    }

}

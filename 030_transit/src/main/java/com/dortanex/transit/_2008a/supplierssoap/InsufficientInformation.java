package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: more information is needed to quote or book.
 * The detail element is insufficientInformation in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.InsufficientInformation}.
 */
@WebFault(name = "insufficientInformation", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class InsufficientInformation
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.InsufficientInformation faultInfo;

    /**
     * This (message, bean) form lets JAX-WS recreate the exception from a received fault. The bean
     * is sent as the insufficientInformation detail element.
     */
    public InsufficientInformation(String message, com.dortanex.transit._2008a.suppliers.InsufficientInformation faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause is kept for chaining inside the JVM. The detail element still holds only
     * faultInfo.
     */
    public InsufficientInformation(String message, com.dortanex.transit._2008a.suppliers.InsufficientInformation faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.InsufficientInformation getFaultInfo() {
        return faultInfo;
    }

}

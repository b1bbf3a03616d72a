package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the request conflicts with the supplier's restrictions.
 * The detail element is conflictingInformation in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.ConflictingInformation}.
 */
@WebFault(name = "conflictingInformation", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class ConflictingInformation
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo;

    /**
     * JAX-WS uses this (message, bean) constructor to rebuild the exception from a received fault.
     * The bean is the conflictingInformation detail.
     */
    public ConflictingInformation(String message, com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Adds a cause for chaining inside the JVM. The bean alone forms the detail element.
     */
    public ConflictingInformation(String message, com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.ConflictingInformation getFaultInfo() {
        return faultInfo;
    }

}

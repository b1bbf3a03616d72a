package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the request would violate the supplier's policy.
 * The detail element is supplierPolicyViolated in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated}.
 */
@WebFault(name = "supplierPolicyViolated", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class SupplierPolicyViolated
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo;

    /**
     * Stores the bean as given, null included, which is why getFaultInfo may return null; the
     * message is handed to Exception unchanged.
     */
    public SupplierPolicyViolated(String message, com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, with a cause chained through Exception for the Java stack
     * trace.
     */
    public SupplierPolicyViolated(String message, com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated getFaultInfo() {
        return faultInfo;
    }

}

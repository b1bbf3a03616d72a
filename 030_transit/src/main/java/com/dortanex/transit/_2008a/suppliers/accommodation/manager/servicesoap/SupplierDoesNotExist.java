package com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the AccommodationManager service: the supplier is not known.
 * The detail element is supplierDoesNotExist in http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service; its bean is {@link com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist}.
 */
@WebFault(name = "supplierDoesNotExist", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service")
public class SupplierDoesNotExist
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist faultInfo;

    /**
     * JAX-WS needs this (message, bean) constructor to rebuild the exception from a received
     * fault. The bean is sent as the supplierDoesNotExist detail element and is stored as given.
     */
    public SupplierDoesNotExist(String message, com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

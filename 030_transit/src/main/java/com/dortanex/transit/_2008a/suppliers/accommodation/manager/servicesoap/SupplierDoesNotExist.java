package com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the AccommodationManager service: the supplier (or its accommodation) is not known.
 */
@WebFault(name = "supplierDoesNotExist", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service")
public class SupplierDoesNotExist extends Exception {

    private com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist faultInfo;

    public SupplierDoesNotExist(String message, com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

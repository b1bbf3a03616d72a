package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the supplier is not known.
 */
@WebFault(name = "supplierDoesNotExist", targetNamespace = "http://dortanex.com/voucher/manager")
public class SupplierDoesNotExist_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SupplierDoesNotExist faultInfo;

    /**
     * Thrown by both checkOutVoucher and checkInVoucher. The message becomes the fault string and
     * faultInfo the detail, which may be null.
     */
    public SupplierDoesNotExist_Exception(String message, SupplierDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public SupplierDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

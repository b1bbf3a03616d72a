package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: every voucher of the company, supplier and type is checked out.
 */
@WebFault(name = "noVouchersAvailable", targetNamespace = "http://dortanex.com/voucher/manager")
public class NoVouchersAvailable_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private NoVouchersAvailable faultInfo;

    /**
     * Thrown only by checkOutVoucher when the pool of the company, supplier and voucher type is
     * empty. The message becomes the fault string and faultInfo the detail.
     */
    public NoVouchersAvailable_Exception(String message, NoVouchersAvailable faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public NoVouchersAvailable getFaultInfo() {
        return faultInfo;
    }

}

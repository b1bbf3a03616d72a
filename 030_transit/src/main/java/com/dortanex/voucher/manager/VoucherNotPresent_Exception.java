package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the company holds no such voucher of the supplier.
 */
@WebFault(name = "voucherNotPresent", targetNamespace = "http://dortanex.com/voucher/manager")
public class VoucherNotPresent_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private VoucherNotPresent faultInfo;

    /**
     * Thrown only by checkInVoucher. The message becomes the fault string and faultInfo the
     * detail, which may be null.
     */
    public VoucherNotPresent_Exception(String message, VoucherNotPresent faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public VoucherNotPresent getFaultInfo() {
        return faultInfo;
    }

}

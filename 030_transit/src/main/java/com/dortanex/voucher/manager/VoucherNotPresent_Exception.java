package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the voucher is not checked out.
 */
@WebFault(name = "voucherNotPresent", targetNamespace = "http://dortanex.com/voucher/manager")
public class VoucherNotPresent_Exception extends Exception {

    private VoucherNotPresent faultInfo;

    public VoucherNotPresent_Exception(String message, VoucherNotPresent faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public VoucherNotPresent getFaultInfo() {
        return faultInfo;
    }

}

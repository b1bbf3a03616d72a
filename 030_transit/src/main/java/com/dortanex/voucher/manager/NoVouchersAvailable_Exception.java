package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: no free voucher is left.
 */
@WebFault(name = "noVouchersAvailable", targetNamespace = "http://dortanex.com/voucher/manager")
public class NoVouchersAvailable_Exception extends Exception {

    private NoVouchersAvailable faultInfo;

    public NoVouchersAvailable_Exception(String message, NoVouchersAvailable faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NoVouchersAvailable getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the company uses no vouchers for the supplier.
 */
@WebFault(name = "companyDoesNotUseVouchers", targetNamespace = "http://dortanex.com/voucher/manager")
public class CompanyDoesNotUseVouchers_Exception extends Exception {

    private CompanyDoesNotUseVouchers faultInfo;

    public CompanyDoesNotUseVouchers_Exception(String message, CompanyDoesNotUseVouchers faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CompanyDoesNotUseVouchers getFaultInfo() {
        return faultInfo;
    }

}

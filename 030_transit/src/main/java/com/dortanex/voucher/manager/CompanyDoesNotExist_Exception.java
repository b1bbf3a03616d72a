package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the company is not known.
 */
@WebFault(name = "companyDoesNotExist", targetNamespace = "http://dortanex.com/voucher/manager")
public class CompanyDoesNotExist_Exception extends Exception {

    private CompanyDoesNotExist faultInfo;

    public CompanyDoesNotExist_Exception(String message, CompanyDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CompanyDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

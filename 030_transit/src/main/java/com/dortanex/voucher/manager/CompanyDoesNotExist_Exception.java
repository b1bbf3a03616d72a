package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the company is not known.
 */
@WebFault(name = "companyDoesNotExist", targetNamespace = "http://dortanex.com/voucher/manager")
public class CompanyDoesNotExist_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private CompanyDoesNotExist faultInfo;

    /**
     * Thrown by both checkOutVoucher and checkInVoucher. The message becomes the fault string and
     * faultInfo the detail. There is no constructor that takes a cause.
     */
    public CompanyDoesNotExist_Exception(String message, CompanyDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public CompanyDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.voucher.manager;

import javax.xml.ws.WebFault;

/**
 * Fault of the VoucherManager service: the company does not pay with vouchers.
 */
@WebFault(name = "companyDoesNotUseVouchers", targetNamespace = "http://dortanex.com/voucher/manager")
public class CompanyDoesNotUseVouchers_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private CompanyDoesNotUseVouchers faultInfo;

    /**
     * Thrown only by checkOutVoucher, since check-in does not test this. The message becomes the
     * fault string and faultInfo the detail, which may be null.
     */
    public CompanyDoesNotUseVouchers_Exception(String message, CompanyDoesNotUseVouchers faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public CompanyDoesNotUseVouchers getFaultInfo() {
        return faultInfo;
    }

}

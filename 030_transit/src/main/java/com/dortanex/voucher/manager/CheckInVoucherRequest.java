/*
 * Root element checkInVoucherRequest naming, by company, supplier and voucher number, the
 * checked-out voucher to hand back; the answer is the empty CheckInVoucherResponse.
 */
package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns a checked-out voucher of a company for a supplier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckInVoucherRequest", propOrder = {
    "company",
    "supplier",
    "voucherNumber"
})
@XmlRootElement(name = "checkInVoucherRequest")
public class CheckInVoucherRequest {

    // Only the voucher number is not part of CheckOutVoucherRequest; company and supplier are
    // written before it, as propOrder lists, and none is checked.
    protected String company;
    protected String supplier;
    protected String voucherNumber;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String value) {
        this.voucherNumber = value;
    }

}

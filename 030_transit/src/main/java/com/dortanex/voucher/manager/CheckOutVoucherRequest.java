/*
 * Root element checkOutVoucherRequest asking for the next free voucher of a company for a supplier
 * and voucher type, with checkedOutBy naming who takes it.
 */
package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the next free voucher of a company for a supplier and voucher type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckOutVoucherRequest", propOrder = {
    "company",
    "supplier",
    "checkedOutBy",
    "voucherType"
})
@XmlRootElement(name = "checkOutVoucherRequest")
public class CheckOutVoucherRequest {

    // All four are plain strings with no check; JAXB writes them in propOrder order, company,
    // supplier, checkedOutBy, voucherType, and leaves out null ones.
    protected String company;
    protected String supplier;
    // No voucher number is sent here; CheckInVoucherRequest carries it when the voucher is handed
    // back.
    protected String checkedOutBy;
    protected String voucherType;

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

    public String getCheckedOutBy() {
        return checkedOutBy;
    }

    public void setCheckedOutBy(String value) {
        this.checkedOutBy = value;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String value) {
        this.voucherType = value;
    }

}

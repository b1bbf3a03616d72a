/*
 * JAXB binding of the reply to a voucher check-out, whose only child element, voucherNumber, JAXB
 * reads and writes straight through the field.
 */
package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The voucher checked out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckOutVoucherResponse", propOrder = {
    "voucherNumber"
})
@XmlRootElement(name = "checkOutVoucherResponse")
public class CheckOutVoucherResponse {

    // Null until set; with field access JAXB fills this on unmarshalling without calling the
    // setter.
    protected String voucherNumber;

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String value) {
        this.voucherNumber = value;
    }

}

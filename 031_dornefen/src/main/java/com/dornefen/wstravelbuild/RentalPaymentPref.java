/*
 * Expresses a rental payment preference as an optional Voucher element followed by an optional
 * DirectBill element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RentalPaymentPref", propOrder = {"voucher", "directBill"})
public class RentalPaymentPref {

    // Nothing in the class stops both fields from being set, or neither. Each unset field just
    // leaves out its element, and when both are set Voucher is written first.
    @XmlElement(name = "Voucher")
    protected Voucher voucher;
    @XmlElement(name = "DirectBill")
    protected DirectBill directBill;

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher value) {
        this.voucher = value;
    }

    public DirectBill getDirectBill() {
        return directBill;
    }

    public void setDirectBill(DirectBill value) {
        this.directBill = value;
    }

}

/*
 * Binds one optional DirectBillID attribute, kept as an unchecked string. RentalPaymentPref holds
 * an instance of it next to Voucher as a payment preference.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectBill", propOrder = {})
public class DirectBill {

    @XmlAttribute(name = "DirectBillID")
    protected String directBillID;

    public String getDirectBillID() {
        return directBillID;
    }

    public void setDirectBillID(String value) {
        this.directBillID = value;
    }

}

package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.Cost;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An instruction to pay (part of) an invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstruction", propOrder = {
    "invoice",
    "amount"
})
public class PaymentInstruction {

    protected String invoice;
    protected Cost amount;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

    public Cost getAmount() {
        return amount;
    }

    public void setAmount(Cost value) {
        this.amount = value;
    }

}

package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.PaymentMechanism;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Payments made together with one payment mechanism.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentGroup", propOrder = {
    "paymentMechanism",
    "paymentInstruction"
})
public class PaymentGroup {

    // One mechanism covers every instruction in the group. Payments with another mechanism need a
    // separate group.
    protected PaymentMechanism paymentMechanism;
    protected List<PaymentInstruction> paymentInstruction;

    public PaymentMechanism getPaymentMechanism() {
        return paymentMechanism;
    }

    public void setPaymentMechanism(PaymentMechanism value) {
        this.paymentMechanism = value;
    }

    /**
     * The live list of paymentInstruction: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentInstruction> getPaymentInstruction() {
        // Created on first use, so a group read with no instructions still gives an empty list
        // rather than null.
        if (paymentInstruction == null) {
            paymentInstruction = new ArrayList<PaymentInstruction>();
        }
        return this.paymentInstruction;
    }

}

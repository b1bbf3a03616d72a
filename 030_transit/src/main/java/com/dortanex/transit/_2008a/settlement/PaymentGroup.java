package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.PaymentMechanism;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Payment instructions settled with one payment mechanism.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentGroup", propOrder = {"paymentMechanism", "paymentInstruction"})
public class PaymentGroup {

    protected PaymentMechanism paymentMechanism;
    protected List<PaymentInstruction> paymentInstruction;

    public PaymentMechanism getPaymentMechanism() {
        return paymentMechanism;
    }

    public void setPaymentMechanism(PaymentMechanism value) {
        this.paymentMechanism = value;
    }

    public List<PaymentInstruction> getPaymentInstruction() {
        if (paymentInstruction == null) {
            paymentInstruction = new ArrayList<PaymentInstruction>();
        }
        return this.paymentInstruction;
    }

}

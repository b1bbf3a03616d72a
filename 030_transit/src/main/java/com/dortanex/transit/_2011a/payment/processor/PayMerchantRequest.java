/*
 * Carries the input of a merchant payment as the root element payMerchantRequest: two caller
 * references, where the funds come from, who receives them and the amount. Its fields match
 * ReserveFundsRequest one for one and in the same order, so the same values can build either
 * request. Field access binds the fields directly in propOrder order.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.payment.Cost;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of PaymentProcessor#payMerchant.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PayMerchantRequest", propOrder = {
    "clientTransactionReference",
    "merchantTransactionReference",
    "source",
    "target",
    "amount"
})
@XmlRootElement(name = "payMerchantRequest")
public class PayMerchantRequest {

    // Set by the caller, and PayMerchantResponse has a field of the same name to carry it in the
    // reply.
    protected String clientTransactionReference;
    protected String merchantTransactionReference;
    // PaymentSource holds the initiator and the mechanism, and PaymentTarget holds the merchant
    // string.
    protected PaymentSource source;
    protected PaymentTarget target;
    protected Cost amount;

    public String getClientTransactionReference() {
        return clientTransactionReference;
    }

    public void setClientTransactionReference(String value) {
        this.clientTransactionReference = value;
    }

    public String getMerchantTransactionReference() {
        return merchantTransactionReference;
    }

    public void setMerchantTransactionReference(String value) {
        this.merchantTransactionReference = value;
    }

    public PaymentSource getSource() {
        return source;
    }

    public void setSource(PaymentSource value) {
        this.source = value;
    }

    public PaymentTarget getTarget() {
        return target;
    }

    public void setTarget(PaymentTarget value) {
        this.target = value;
    }

    public Cost getAmount() {
        return amount;
    }

    public void setAmount(Cost value) {
        this.amount = value;
    }

}

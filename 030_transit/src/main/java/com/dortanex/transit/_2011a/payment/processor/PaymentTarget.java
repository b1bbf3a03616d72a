package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Who is paid: the merchant, as the payment processor knows it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTarget", propOrder = {
    "merchant"
})
public class PaymentTarget {

    // A plain identifier string. Nothing here checks it against a list of merchants.
    protected String merchant;

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String value) {
        this.merchant = value;
    }

}

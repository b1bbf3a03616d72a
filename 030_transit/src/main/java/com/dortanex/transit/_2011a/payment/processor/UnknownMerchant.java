/*
 * Reports the merchant string that was not recognised.
 */
package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the UnknownMerchant fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownMerchant", propOrder = {
    "merchant"
})
public class UnknownMerchant {

    // Has the same type and element name as the merchant in PaymentTarget, so its value can be
    // copied across as it is.
    protected String merchant;

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String value) {
        this.merchant = value;
    }

}

package com.dortanex.transit._2008a.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A way in which a quote may be settled, named by its mechanism URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentIndicator", propOrder = {
    "mechanism"
})
public class PaymentIndicator {

    // A URI naming the mechanism. The same class serves both settlement and guarantee options on
    // Quote.
    protected String mechanism;

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String value) {
        this.mechanism = value;
    }

}

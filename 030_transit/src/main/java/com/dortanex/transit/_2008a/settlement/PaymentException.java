/*
 * A PaymentResult subtype that reports a failed payment. Its only element of its own is
 * description.
 */
package com.dortanex.transit._2008a.settlement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A payment that failed, with a description of why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentException", propOrder = {
    "description"
})
public class PaymentException extends PaymentResult {

    // Free text explaining the failure; nothing here restricts its content.
    protected String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}

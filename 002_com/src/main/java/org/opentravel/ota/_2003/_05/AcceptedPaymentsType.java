package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected field, so JAXB fills the list directly and no setter is needed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcceptedPaymentsType", propOrder = {
    "acceptedPayment"
})
public class AcceptedPaymentsType {

    @XmlElement(name = "AcceptedPayment")
    protected List<PaymentFormType> acceptedPayment;

    /**
     * The live list of acceptedPayment: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentFormType> getAcceptedPayment() {
        // An absent element leaves the field null until this getter runs.
        if (acceptedPayment == null) {
            acceptedPayment = new ArrayList<PaymentFormType>();
        }
        return this.acceptedPayment;
    }
}

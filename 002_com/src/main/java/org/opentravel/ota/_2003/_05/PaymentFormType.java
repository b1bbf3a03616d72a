/*
 * Binds PaymentFormType, whose single optional child element PaymentCard is held as a
 * PaymentCardType; a null card leaves the element out when marshalling.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentFormType", propOrder = {
    "paymentCard"
})
public class PaymentFormType {

    @XmlElement(name = "PaymentCard")
    protected PaymentCardType paymentCard;

    public PaymentCardType getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(PaymentCardType value) {
        this.paymentCard = value;
    }
}

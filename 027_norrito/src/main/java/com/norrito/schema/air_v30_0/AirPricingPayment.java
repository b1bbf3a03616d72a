/*
 * Maps the AirPricingPayment element, which groups three repeatable children: AirPricingInfoRef
 * references, FormOfPayment entries and Payment entries. Each getter creates its list on first use
 * and returns the live list, so a request is built by adding items to them.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.FormOfPayment;
import com.norrito.schema.common_v30_0.Payment;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPricingPayment")
public class AirPricingPayment {

    /**
     * Uses the top-level AirPricingInfoRef class, not the one nested in AirTicketingReq.
     */
    @XmlElement(name = "AirPricingInfoRef")
    protected List<AirPricingInfoRef> airPricingInfoRef;

    @XmlElement(name = "FormOfPayment")
    protected List<FormOfPayment> formOfPayment;

    @XmlElement(name = "Payment")
    protected List<Payment> payment;

    public List<AirPricingInfoRef> getAirPricingInfoRef() {
        if (airPricingInfoRef == null) {
            airPricingInfoRef = new ArrayList<AirPricingInfoRef>();
        }
        return this.airPricingInfoRef;
    }

    public List<FormOfPayment> getFormOfPayment() {
        if (formOfPayment == null) {
            formOfPayment = new ArrayList<FormOfPayment>();
        }
        return this.formOfPayment;
    }

    public List<Payment> getPayment() {
        if (payment == null) {
            payment = new ArrayList<Payment>();
        }
        return this.payment;
    }
}

package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.settlement.PaymentResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of Supplier#pay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentResponse", propOrder = {
    "paymentResults"
})
@XmlRootElement(name = "supplierPaymentResponse")
public class SupplierPaymentResponse {

    // There is no setter. Add results through the list the getter returns.
    protected List<PaymentResult> paymentResults;

    /**
     * The live list of paymentResults: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentResult> getPaymentResults() {
        // Null until first read, so a response with no paymentResults elements yields an empty
        // list, not null.
        if (paymentResults == null) {
            paymentResults = new ArrayList<PaymentResult>();
        }
        return this.paymentResults;
    }

}

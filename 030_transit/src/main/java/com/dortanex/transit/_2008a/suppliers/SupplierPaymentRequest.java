/*
 * Request bound to the supplierPaymentRequest root element, carrying payment groups and the person
 * who starts the payment. Both are bound by field in that order.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.entities.Person;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#pay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentRequest", propOrder = {
    "paymentGroup",
    "paymentInitiator"
})
@XmlRootElement(name = "supplierPaymentRequest")
public class SupplierPaymentRequest {

    protected List<PaymentGroup> paymentGroup;
    // A single optional value with a plain getter and setter, unlike paymentGroup, which has no
    // setter and is filled through the list its getter returns.
    protected Person paymentInitiator;

    /**
     * The live list of paymentGroup: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentGroup> getPaymentGroup() {
        // Because the list is created lazily, a request with no groups reads back as an empty list
        // rather than null.
        if (paymentGroup == null) {
            paymentGroup = new ArrayList<PaymentGroup>();
        }
        return this.paymentGroup;
    }

    public Person getPaymentInitiator() {
        return paymentInitiator;
    }

    public void setPaymentInitiator(Person value) {
        this.paymentInitiator = value;
    }

}

/*
 * Binds RequiredPaymentsType, which ResGlobalInfoType uses for DepositPayments, as a list of
 * GuaranteePayment entries. Each entry carries only an optional AcceptedPayments element. Adding a
 * payment means creating a GuaranteePayment, setting its AcceptedPaymentsType and adding it to
 * getGuaranteePayment().
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequiredPaymentsType", propOrder = {
    "guaranteePayment"
})
public class RequiredPaymentsType {

    @XmlElement(name = "GuaranteePayment")
    protected List<RequiredPaymentsType.GuaranteePayment> guaranteePayment;

    /**
     * The live list of guaranteePayment: changes to it are changes to this object. Created on first use, never null.
     */
    public List<RequiredPaymentsType.GuaranteePayment> getGuaranteePayment() {
        if (guaranteePayment == null) {
            guaranteePayment = new ArrayList<RequiredPaymentsType.GuaranteePayment>();
        }
        return this.guaranteePayment;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "acceptedPayments"
    })
    public static class GuaranteePayment {

        // When this is null, the entry is written as an empty GuaranteePayment element.
        @XmlElement(name = "AcceptedPayments")
        protected AcceptedPaymentsType acceptedPayments;

        public AcceptedPaymentsType getAcceptedPayments() {
            return acceptedPayments;
        }

        public void setAcceptedPayments(AcceptedPaymentsType value) {
            this.acceptedPayments = value;
        }
    }
}

package com.dortanex.transit._2011a.payment.processor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the InvalidPaymentMechanism fault: the problems found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidPaymentMechanism", propOrder = {
    "problem"
})
public class InvalidPaymentMechanism {

    // Each entry may be a PaymentMechanismProblem or one of its subclasses, told apart by
    // xsi:type. An empty list writes no problem elements.
    protected List<PaymentMechanismProblem> problem;

    /**
     * The live list of problem: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentMechanismProblem> getProblem() {
        if (problem == null) {
            problem = new ArrayList<PaymentMechanismProblem>();
        }
        return this.problem;
    }

}

/*
 * Wraps any number of payment problems, in argument order, into the service's SOAP fault type with
 * the fixed message "Invalid payment mechanism". With no arguments, the fault's problem list stays
 * empty.
 */
package com.dortanex.supplier.adapter.iveri.common;

import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism;

public class FaultFactory {

    public static InvalidPaymentMechanism createInvalidPaymentMechanism(PaymentMechanismProblem... problems) {
        com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism faultInfo = new com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism();
        for (PaymentMechanismProblem problem : problems) {
            faultInfo.getProblem().add(problem);
        }

        InvalidPaymentMechanism fault = new InvalidPaymentMechanism("Invalid payment mechanism", faultInfo);
        return fault;
    }

}

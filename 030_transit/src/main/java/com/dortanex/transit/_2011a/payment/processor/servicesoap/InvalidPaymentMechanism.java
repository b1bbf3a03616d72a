package com.dortanex.transit._2011a.payment.processor.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the PaymentProcessor service: the payment mechanism has problems.
 * The detail element is invalidPaymentMechanism in http://dortanex.com/transIT/2011A/payment/processor; its bean is {@link com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism}.
 */
@WebFault(name = "invalidPaymentMechanism", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor")
public class InvalidPaymentMechanism
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism faultInfo;

    /**
     * The message is the exception message. faultInfo is kept as given, null included. Declared by
     * reserveFunds and payMerchant; validatePaymentMechanism reports problems in its response
     * instead.
     */
    public InvalidPaymentMechanism(String message, com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism getFaultInfo() {
        return faultInfo;
    }

}

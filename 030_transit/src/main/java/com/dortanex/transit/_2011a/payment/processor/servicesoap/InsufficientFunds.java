package com.dortanex.transit._2011a.payment.processor.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the PaymentProcessor service: the source holds too little to cover the amount.
 * The detail element is insufficientFunds in http://dortanex.com/transIT/2011A/payment/processor; its bean is {@link com.dortanex.transit._2011a.payment.processor.InsufficientFunds}.
 */
@WebFault(name = "insufficientFunds", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor")
public class InsufficientFunds
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2011a.payment.processor.InsufficientFunds faultInfo;

    /**
     * The message is the exception message. faultInfo is kept as given, null included, and
     * getFaultInfo returns it. Declared by reserveFunds and payMerchant.
     */
    public InsufficientFunds(String message, com.dortanex.transit._2011a.payment.processor.InsufficientFunds faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2011a.payment.processor.InsufficientFunds getFaultInfo() {
        return faultInfo;
    }

}

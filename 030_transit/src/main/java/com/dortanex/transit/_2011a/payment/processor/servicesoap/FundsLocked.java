package com.dortanex.transit._2011a.payment.processor.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the PaymentProcessor service: the funds are locked by another party.
 * The detail element is fundsLocked in http://dortanex.com/transIT/2011A/payment/processor; its bean is {@link com.dortanex.transit._2011a.payment.processor.FundsLocked}.
 */
@WebFault(name = "fundsLocked", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor")
public class FundsLocked
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2011a.payment.processor.FundsLocked faultInfo;

    /**
     * The message is the exception message. faultInfo is kept as given, null included, and
     * getFaultInfo returns it. Only releaseFunds declares this fault.
     */
    public FundsLocked(String message, com.dortanex.transit._2011a.payment.processor.FundsLocked faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2011a.payment.processor.FundsLocked getFaultInfo() {
        return faultInfo;
    }

}

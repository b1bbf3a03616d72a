package com.dortanex.transit._2011a.payment.processor.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the PaymentProcessor service: no such funds reservation is held.
 * The detail element is noSuchFundsReservation in http://dortanex.com/transIT/2011A/payment/processor; its bean is {@link com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation}.
 */
@WebFault(name = "noSuchFundsReservation", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor")
public class NoSuchFundsReservation
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation faultInfo;

    /**
     * The message is the exception message. faultInfo is kept as given, null included, and
     * getFaultInfo returns it. Only releaseFunds declares this fault.
     */
    public NoSuchFundsReservation(String message, com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation getFaultInfo() {
        return faultInfo;
    }

}

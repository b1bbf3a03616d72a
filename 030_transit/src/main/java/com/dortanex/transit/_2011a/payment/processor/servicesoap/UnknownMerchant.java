package com.dortanex.transit._2011a.payment.processor.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the PaymentProcessor service: the merchant is not known to the processor.
 * The detail element is unknownMerchant in http://dortanex.com/transIT/2011A/payment/processor; its bean is {@link com.dortanex.transit._2011a.payment.processor.UnknownMerchant}.
 */
@WebFault(name = "unknownMerchant", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor")
public class UnknownMerchant
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2011a.payment.processor.UnknownMerchant faultInfo;

    /**
     * The bean shares this class's simple name, hence the qualified type. faultInfo is kept as
     * given, null included. Declared by reserveFunds and payMerchant.
     */
    public UnknownMerchant(String message, com.dortanex.transit._2011a.payment.processor.UnknownMerchant faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2011a.payment.processor.UnknownMerchant getFaultInfo() {
        return faultInfo;
    }

}

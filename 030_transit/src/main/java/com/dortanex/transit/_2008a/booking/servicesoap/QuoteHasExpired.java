package com.dortanex.transit._2008a.booking.servicesoap;

import javax.xml.ws.WebFault;

/**
 * The quote to book has expired.
 * The detail element is quoteHasExpired in http://dortanex.com/transIT/2008A/booking/service; its bean is {@link com.dortanex.transit._2008a.booking.service.QuoteHasExpired}.
 */
@WebFault(name = "quoteHasExpired", targetNamespace = "http://dortanex.com/transIT/2008A/booking/service")
public class QuoteHasExpired
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.booking.service.QuoteHasExpired faultInfo;

    /**
     * faultInfo becomes the detail element and may be null. The message is this exception's own
     * message.
     */
    public QuoteHasExpired(String message, com.dortanex.transit._2008a.booking.service.QuoteHasExpired faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as above, with cause kept as the Throwable cause. The empty detail bean carries nothing
     * about it.
     */
    public QuoteHasExpired(String message, com.dortanex.transit._2008a.booking.service.QuoteHasExpired faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.booking.service.QuoteHasExpired getFaultInfo() {
        return faultInfo;
    }

}

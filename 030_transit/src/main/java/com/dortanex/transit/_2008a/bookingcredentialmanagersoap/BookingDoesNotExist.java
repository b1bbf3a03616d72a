package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the BookingCredentialManager service: the booking is not known.
 * The detail element is bookingDoesNotExist in http://dortanex.com/transIT/2008A/bookingcredentialmanager; its bean is {@link com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist}.
 */
@WebFault(name = "bookingDoesNotExist", targetNamespace = "http://dortanex.com/transIT/2008A/bookingcredentialmanager")
public class BookingDoesNotExist
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo;

    public BookingDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as above, with cause kept as the Throwable cause only.
     */
    public BookingDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}

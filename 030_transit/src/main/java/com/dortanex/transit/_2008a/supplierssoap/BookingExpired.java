package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the booking to modify has expired.
 * The detail element is bookingExpired in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.BookingExpired}.
 */
@WebFault(name = "bookingExpired", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class BookingExpired
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo;

    /**
     * JAX-WS rebuilds this exception from a received fault through this (message, bean)
     * constructor. The bean travels as the bookingExpired detail element.
     */
    public BookingExpired(String message, com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Adds a cause for chaining inside the JVM. The detail element still holds only faultInfo.
     */
    public BookingExpired(String message, com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.BookingExpired getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the Supplier service: the booking to modify was not found.
 * The detail element is bookingNotFound in http://dortanex.com/transIT/2008A/suppliers; its bean is {@link com.dortanex.transit._2008a.suppliers.BookingNotFound}.
 */
@WebFault(name = "bookingNotFound", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers")
public class BookingNotFound
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo;

    /**
     * This (message, bean) form lets JAX-WS recreate the exception on the client. The bean is the
     * bookingNotFound detail element.
     */
    public BookingNotFound(String message, com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause is kept for chaining within the JVM. The detail element carries only the bean.
     */
    public BookingNotFound(String message, com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.BookingNotFound getFaultInfo() {
        return faultInfo;
    }

}

package com.norrito.service.hotel_v30_0;

import com.norrito.schema.hotel_v30_0.HotelErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link HotelErrorInfo}.
 */
@WebFault(name = "HotelErrorInfo", targetNamespace = "http://www.norrito.com/schema/hotel_v30_0")
public class HotelFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private HotelErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public HotelFaultMessage(String message, HotelErrorInfo faultInfo) {
        // faultInfo is stored as given with no null check. The WebFault name and namespace must
        // match the HotelErrorInfo element so JAX-WS can map the detail back to this class.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public HotelFaultMessage(String message, HotelErrorInfo faultInfo, Throwable cause) {
        // Keeps the underlying exception as the cause, while the detail bean travels separately.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.hotel_v30_0.HotelErrorInfo
     */
    public HotelErrorInfo getFaultInfo() {
        // Returns null if the exception was built with a null faultInfo.
        return faultInfo;
    }

}

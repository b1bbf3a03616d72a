package com.dortanex.transit._2008a.availability.servicesoap;

import javax.xml.ws.WebFault;

/**
 * The request lacks information that the service needs.
 * The detail element is insufficientInformation in http://dortanex.com/transIT/2008A/availability/service; its bean is {@link com.dortanex.transit._2008a.availability.service.InsufficientInformation}.
 */
@WebFault(name = "insufficientInformation", targetNamespace = "http://dortanex.com/transIT/2008A/availability/service")
public class InsufficientInformation
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.availability.service.InsufficientInformation faultInfo;

    /**
     * faultInfo is the bean marshalled as the detail element and may be passed as null. The
     * message becomes this exception's own message.
     */
    public InsufficientInformation(String message, com.dortanex.transit._2008a.availability.service.InsufficientInformation faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as above, but cause is also kept as the Throwable cause. It is not part of the
     * faultInfo bean.
     */
    public InsufficientInformation(String message, com.dortanex.transit._2008a.availability.service.InsufficientInformation faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.availability.service.InsufficientInformation getFaultInfo() {
        return faultInfo;
    }

}

package com.dortanex.vehicle.hire.depots.service.soap;

import javax.xml.ws.WebFault;

/**
 * Fault of the VehicleHireDepots service: the supplier is not known.
 * The detail element is unknownSupplier in http://dortanex.com/vehicle/hire/depots/service; its bean is {@link com.dortanex.vehicle.hire.depots.service.UnknownSupplier}.
 */
@WebFault(name = "unknownSupplier", targetNamespace = "http://dortanex.com/vehicle/hire/depots/service")
public class UnknownSupplier
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.vehicle.hire.depots.service.UnknownSupplier faultInfo;

    /**
     * JAX-WS sends the message as the SOAP fault string and faultInfo as the detail element.
     * faultInfo may be null.
     */
    public UnknownSupplier(String message, com.dortanex.vehicle.hire.depots.service.UnknownSupplier faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * As above, and also keeps the cause of the fault on the Java side.
     */
    public UnknownSupplier(String message, com.dortanex.vehicle.hire.depots.service.UnknownSupplier faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.vehicle.hire.depots.service.UnknownSupplier getFaultInfo() {
        return faultInfo;
    }

}

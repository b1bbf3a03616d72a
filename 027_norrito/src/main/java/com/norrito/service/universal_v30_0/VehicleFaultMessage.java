package com.norrito.service.universal_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleErrorInfo;

import javax.xml.ws.WebFault;

/**
 * Fault declared by the ports of this package; the detail is carried as {@link VehicleErrorInfo}.
 */
@WebFault(name = "VehicleErrorInfo", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
public class VehicleFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private VehicleErrorInfo faultInfo;

    /**
     * @param message
     * @param faultInfo
     */
    public VehicleFaultMessage(String message, VehicleErrorInfo faultInfo) {
        super(message);
        // The detail is stored as passed, null included, so getFaultInfo may return null to
        // callers.
        this.faultInfo = faultInfo;
    }

    /**
     * @param message
     * @param faultInfo
     * @param cause
     */
    public VehicleFaultMessage(String message, VehicleErrorInfo faultInfo, Throwable cause) {
        super(message, cause);
        // Handing the cause to Exception makes getCause return it and chains it in stack traces.
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.norrito.schema.vehicle_v30_0.VehicleErrorInfo
     */
    public VehicleErrorInfo getFaultInfo() {
        return faultInfo;
    }

}

package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleSearchServicePortType: one bare operation, VehicleSearchAvailabilityReq in, VehicleSearchAvailabilityRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleSearchServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleSearchServicePortType {


    /**
     * @param vehicleSearchAvailabilityReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleSearchAvailabilityRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleSearchAvailabilityRsp service(
            @WebParam(partName = "parameters", name = "VehicleSearchAvailabilityReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq)
            throws VehicleFaultMessage;

}

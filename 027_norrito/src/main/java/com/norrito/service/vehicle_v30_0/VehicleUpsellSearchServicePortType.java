package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleUpsellSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleUpsellSearchAvailabilityRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleUpsellSearchServicePortType: one bare operation, VehicleUpsellSearchAvailabilityReq in, VehicleUpsellSearchAvailabilityRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleUpsellSearchServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleUpsellSearchServicePortType {


    /**
     * @param vehicleUpsellSearchAvailabilityReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleUpsellSearchAvailabilityRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleUpsellSearchAvailabilityRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleUpsellSearchAvailabilityRsp service(
            @WebParam(partName = "parameters", name = "VehicleUpsellSearchAvailabilityReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleUpsellSearchAvailabilityReq vehicleUpsellSearchAvailabilityReq)
            throws VehicleFaultMessage;

}

package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleRulesReq;
import com.norrito.schema.vehicle_v30_0.VehicleRulesRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleRulesServicePortType: one bare operation, VehicleRulesReq in, VehicleRulesRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleRulesServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleRulesServicePortType {


    /**
     * @param vehicleRulesReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleRulesRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleRulesRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleRulesRsp service(
            @WebParam(partName = "parameters", name = "VehicleRulesReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleRulesReq vehicleRulesReq)
            throws VehicleFaultMessage;

}

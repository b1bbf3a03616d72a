package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleLocationReq;
import com.norrito.schema.vehicle_v30_0.VehicleLocationRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleLocationServicePortType: one bare operation, VehicleLocationReq in, VehicleLocationRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleLocationServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleLocationServicePortType {


    /**
     * @param vehicleLocationReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleLocationRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleLocationRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleLocationRsp service(
            @WebParam(partName = "parameters", name = "VehicleLocationReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleLocationReq vehicleLocationReq)
            throws VehicleFaultMessage;

}

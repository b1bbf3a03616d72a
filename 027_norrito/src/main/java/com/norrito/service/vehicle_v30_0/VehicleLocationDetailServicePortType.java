package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleLocationDetailReq;
import com.norrito.schema.vehicle_v30_0.VehicleLocationDetailRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleLocationDetailServicePortType: one bare operation, VehicleLocationDetailReq in, VehicleLocationDetailRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleLocationDetailServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleLocationDetailServicePortType {


    /**
     * @param vehicleLocationDetailReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleLocationDetailRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleLocationDetailRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleLocationDetailRsp service(
            @WebParam(partName = "parameters", name = "VehicleLocationDetailReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleLocationDetailReq vehicleLocationDetailReq)
            throws VehicleFaultMessage;

}

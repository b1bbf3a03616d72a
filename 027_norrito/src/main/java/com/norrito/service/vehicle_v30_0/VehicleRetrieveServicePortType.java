package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleRetrieveReq;
import com.norrito.schema.vehicle_v30_0.VehicleRetrieveRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleRetrieveServicePortType: one bare operation, VehicleRetrieveReq in, VehicleRetrieveRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleRetrieveServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleRetrieveServicePortType {


    /**
     * @param vehicleRetrieveReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleRetrieveRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleRetrieveRsp service(
            @WebParam(partName = "parameters", name = "VehicleRetrieveReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleRetrieveReq vehicleRetrieveReq)
            throws VehicleFaultMessage;

}

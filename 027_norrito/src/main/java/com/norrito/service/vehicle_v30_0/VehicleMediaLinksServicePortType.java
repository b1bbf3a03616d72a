package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleMediaLinksReq;
import com.norrito.schema.vehicle_v30_0.VehicleMediaLinksRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleMediaLinksServicePortType: one bare operation, VehicleMediaLinksReq in, VehicleMediaLinksRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleMediaLinksServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleMediaLinksServicePortType {


    /**
     * @param vehicleMediaLinksReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleMediaLinksRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleMediaLinksRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleMediaLinksRsp service(
            @WebParam(partName = "parameters", name = "VehicleMediaLinksReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleMediaLinksReq vehicleMediaLinksReq)
            throws VehicleFaultMessage;

}

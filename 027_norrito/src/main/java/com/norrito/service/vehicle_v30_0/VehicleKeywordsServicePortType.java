package com.norrito.service.vehicle_v30_0;

import com.norrito.schema.vehicle_v30_0.VehicleKeywordReq;
import com.norrito.schema.vehicle_v30_0.VehicleKeywordRsp;
import com.norrito.schema.vehicle_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type VehicleKeywordsServicePortType: one bare operation, VehicleKeywordReq in, VehicleKeywordRsp out.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", name = "VehicleKeywordsServicePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleKeywordsServicePortType {


    /**
     * @param vehicleKeywordReq
     * @return returns com.norrito.schema.vehicle_v30_0.VehicleKeywordRsp
     * @throws VehicleFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/VehicleService")
    @WebResult(name = "VehicleKeywordRsp", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0", partName = "result")
    public VehicleKeywordRsp service(
            @WebParam(partName = "parameters", name = "VehicleKeywordReq", targetNamespace = "http://www.norrito.com/schema/vehicle_v30_0")
            VehicleKeywordReq vehicleKeywordReq)
            throws VehicleFaultMessage;

}

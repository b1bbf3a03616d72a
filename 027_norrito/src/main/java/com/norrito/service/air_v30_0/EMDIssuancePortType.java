/*
 * Maps the EMD issuance operation onto a Java interface. AirService.getEMDIssuancePort gives a
 * JAX-WS proxy of it, and service sends one EMDIssuanceReq and returns the EMDIssuanceRsp.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.EMDIssuanceReq;
import com.norrito.schema.air_v30_0.EMDIssuanceRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The ObjectFactory classes from the air, common and rail schemas join the JAXB context. BARE
 * style places EMDIssuanceReq straight into the SOAP body.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "EMDIssuancePortType")
@XmlSeeAlso({com.norrito.schema.air_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface EMDIssuancePortType {

    // The request and result elements live in the schema namespace rather than this interface's
    // service namespace. The fixed action string becomes the SOAPAction header.
    @WebResult(name = "EMDIssuanceRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    public EMDIssuanceRsp service(
        @WebParam(partName = "parameters", name = "EMDIssuanceReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        EMDIssuanceReq parameters
    ) throws AirFaultMessage;
}

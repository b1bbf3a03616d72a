/*
 * Declares the SOAP contract for the EMDRetrieve operation. Its service method sends one
 * EMDRetrieveReq and returns one EMDRetrieveRsp, and a fault reply arrives as the checked
 * AirFaultMessage.
 */
package com.norrito.service.air_v30_0;

import com.norrito.schema.air_v30_0.EMDRetrieveReq;
import com.norrito.schema.air_v30_0.EMDRetrieveRsp;
import com.norrito.schema.air_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style the whole EMDRetrieveReq element is the single body part, so the names and
 * namespaces given in WebParam and WebResult must match the schema elements. XmlSeeAlso adds the
 * air, rail and common ObjectFactory types to the JAXB context that marshals both messages.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/air_v30_0", name = "EMDRetrievePortType")
@XmlSeeAlso({ObjectFactory.class, com.norrito.schema.rail_v30_0.ObjectFactory.class, com.norrito.schema.common_v30_0.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface EMDRetrievePortType {


    /**
     * 
     * @param parameters
     * @return
     *     returns com.norrito.schema.air_v30_0.EMDRetrieveRsp
     * @throws com.norrito.service.air_v30_0.AirFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/AirService")
    @WebResult(name = "EMDRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/air_v30_0", partName = "result")
    public EMDRetrieveRsp service(
        @WebParam(partName = "parameters", name = "EMDRetrieveReq", targetNamespace = "http://www.norrito.com/schema/air_v30_0")
        EMDRetrieveReq parameters)
        throws AirFaultMessage
    ;

}

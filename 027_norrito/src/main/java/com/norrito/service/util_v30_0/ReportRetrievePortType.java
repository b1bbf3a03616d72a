/*
 * Declares the SOAP contract for retrieving reports. Its one operation, service, exchanges a
 * MirReportRetrieveReq for a MirReportRetrieveRsp and raises UtilFaultMessage on a fault. The BARE
 * style puts the request element straight into the body. ReportingService returns proxies of this
 * type.
 */
package com.norrito.service.util_v30_0;

import com.norrito.schema.util_v30_0.MirReportRetrieveReq;
import com.norrito.schema.util_v30_0.MirReportRetrieveRsp;
import com.norrito.schema.util_v30_0.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Report Retrieval Service.
 * 
 */
@WebService(name = "ReportRetrievePortType", targetNamespace = "http://www.norrito.com/service/util_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Pulls the three schema packages' object factories into JAXB so that nested util, air and
    // common types can be bound.
    ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class
})
public interface ReportRetrievePortType {


    /**
     * Report Retrieval Service.
     * 
     * @param mirReportRetrieveReq
     * @return
     *     returns com.norrito.schema.util_v30_0.MirReportRetrieveRsp
     * @throws UtilFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UtilService")
    @WebResult(name = "MirReportRetrieveRsp", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "result")
    public MirReportRetrieveRsp service(
        @WebParam(name = "MirReportRetrieveReq", targetNamespace = "http://www.norrito.com/schema/util_v30_0", partName = "parameters")
        MirReportRetrieveReq mirReportRetrieveReq)
        throws UtilFaultMessage
    ;

}

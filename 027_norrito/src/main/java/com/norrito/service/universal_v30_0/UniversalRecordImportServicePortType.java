/*
 * Declares the single operation that the proxy from UniversalRecordImportService implements.
 * Calling service sends a UniversalRecordImportReq as the SOAP body and returns the
 * UniversalRecordImportRsp element from the reply. When the service answers with a fault the
 * runtime maps to UniversalRecordFaultMessage, that checked exception is thrown instead.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.UniversalRecordImportRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style makes the request element the whole SOAP body part, with no operation wrapper, and
 * the result is read back the same way. The SOAP action value is the one the cancel and modify
 * contracts also use.
 */
@WebService(name = "UniversalRecordImportServicePortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // The unqualified name resolves to the cruise ObjectFactory through the import. Together,
    // these eight factories let JAXB marshal and unmarshal types from every listed schema package
    // appearing in the import messages.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface UniversalRecordImportServicePortType {


    /**
     * Import a universal record.
     * 
     * @param universalRecordImportReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.UniversalRecordImportRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordService")
    @WebResult(name = "UniversalRecordImportRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public UniversalRecordImportRsp service(
        @WebParam(name = "UniversalRecordImportReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        UniversalRecordImportReq universalRecordImportReq)
        throws UniversalRecordFaultMessage
    ;

}

/*
 * Declares the contract behind the proxy that UniversalRecordHistorySearchService returns. Its
 * single service operation sends a UniversalRecordHistorySearchReq element as the bare SOAP body.
 * It returns the UniversalRecordHistorySearchRsp element taken from the reply, or throws
 * UniversalRecordFaultMessage when the runtime maps a returned SOAP fault to it.
 */
package com.norrito.service.universal_v30_0;

import com.norrito.schema.cruise_v30_0.ObjectFactory;
import com.norrito.schema.universal_v30_0.UniversalRecordHistorySearchReq;
import com.norrito.schema.universal_v30_0.UniversalRecordHistorySearchRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and targetNamespace must match the WSDL port type. With BARE binding, the request and
 * result elements are exchanged directly with no wrapper. Unlike the cancel, import and modify
 * contracts, this operation uses its own SOAP action value.
 */
@WebService(name = "UniversalRecordHistorySearchPortType", targetNamespace = "http://www.norrito.com/service/universal_v30_0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // The unqualified ObjectFactory here is the cruise factory, through the import. The seven
    // qualified entries add the rail, air, passive, vehicle, common, hotel and universal types to
    // the same JAXB context.
    ObjectFactory.class,
    com.norrito.schema.rail_v30_0.ObjectFactory.class,
    com.norrito.schema.air_v30_0.ObjectFactory.class,
    com.norrito.schema.passive_v30_0.ObjectFactory.class,
    com.norrito.schema.vehicle_v30_0.ObjectFactory.class,
    com.norrito.schema.common_v30_0.ObjectFactory.class,
    com.norrito.schema.hotel_v30_0.ObjectFactory.class,
    com.norrito.schema.universal_v30_0.ObjectFactory.class
})
public interface UniversalRecordHistorySearchPortType {


    /**
     * Search a universal record's history.
     * 
     * @param universalRecordHistorySearchReq
     * @return
     *     returns com.norrito.schema.universal_v30_0.UniversalRecordHistorySearchRsp
     * @throws UniversalRecordFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UniversalRecordHistorySearchService")
    @WebResult(name = "UniversalRecordHistorySearchRsp", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "result")
    public UniversalRecordHistorySearchRsp service(
        @WebParam(name = "UniversalRecordHistorySearchReq", targetNamespace = "http://www.norrito.com/schema/universal_v30_0", partName = "parameters")
        UniversalRecordHistorySearchReq universalRecordHistorySearchReq)
        throws UniversalRecordFaultMessage
    ;

}

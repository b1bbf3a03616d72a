/*
 * Declares the migration call as one method, service, which sends a SingleProfileMigrationReq as
 * the bare SOAP body and returns a SingleProfileMigrationRsp, or raises SystemFaultMessage on a
 * service fault. JAX-WS uses these annotations to build proxies and endpoint bindings, and JAXB
 * marshals both messages.
 */
package com.norrito.service.uprofile_v20_0;

import com.norrito.schema.common_v30_0.ObjectFactory;
import com.norrito.schema.uprofile_v20_0.SingleProfileMigrationReq;
import com.norrito.schema.uprofile_v20_0.SingleProfileMigrationRsp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type for single-profile migration. Its SOAP action is the profile service's shared action.
 */
@WebService(targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", name = "SingleProfileMigrationPortType")
@XmlSeeAlso({
    // Registers the common and profile schema factories so that JAXB can marshal the nested types
    // in the migration messages, and the profile factory is fully qualified because its simple
    // name clashes with the imported common one.
    ObjectFactory.class,
    com.norrito.schema.uprofile_v20_0.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SingleProfileMigrationPortType {


    /**
     * 
     * @param singleProfileMigrationReq
     * @return
     *     returns com.norrito.schema.uprofile_v20_0.SingleProfileMigrationRsp
     * @throws SystemFaultMessage
     */
    @WebMethod(action = "http://localhost:8080/kestrel/UProfileService")
    @WebResult(name = "SingleProfileMigrationRsp", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0", partName = "result")
    public SingleProfileMigrationRsp service(
        @WebParam(partName = "parameters", name = "SingleProfileMigrationReq", targetNamespace = "http://www.norrito.com/schema/uprofile_v20_0")
        SingleProfileMigrationReq singleProfileMigrationReq)
        throws SystemFaultMessage
    ;

}

package com.iveri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * iVeri's SOAP service: one operation that executes a VXML document and answers with another.
 * BARE style: the Execute and ExecuteResponse beans are the whole body elements.
 */
@WebService(name = "iVeriServiceSoap", targetNamespace = "http://iveri.com/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IVeriServiceSoap {

    // action goes into the SOAPAction header. With BARE, the parameter and result names and
    // namespace must match the Execute and ExecuteResponse root elements.
    @WebMethod(operationName = "Execute", action = "http://iveri.com/Execute")
    @WebResult(name = "ExecuteResponse", targetNamespace = "http://iveri.com/", partName = "parameters")
    public ExecuteResponse execute(
        @WebParam(name = "Execute", targetNamespace = "http://iveri.com/", partName = "parameters")
        Execute parameters);

}

/*
 * JAX-WS endpoint with one bare operation, whose SOAP body is the sendMessageRequest element.
 */
package com.dortanex.communication.gsm;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's short message (SMS) service.
 */
@WebService(name = "ShortMessageService", targetNamespace = "http://dortanex.com/communication/gsm")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ShortMessageService {

    /**
     * Returns void and declares no fault, so the caller gets no result and sees a failure only as
     * an unchecked exception.
     */
    @WebMethod
    public void sendMessage(
        @WebParam(name = "sendMessageRequest", targetNamespace = "http://dortanex.com/communication/gsm", partName = "sendMessageRequest")
        SendMessageRequest sendMessageRequest);

}
